package reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Returns the class to which this classifier is erased at runtime.
 */
fun KClassifier.classifierErasure(): KClass<*> {
    when (this) {
        is KClass<*> -> return this
        // Only KClass and KTypeParameter classifiers can be erased. Anything else throws.
        !is KTypeParameter -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + this)
        else -> {
            val bounds = upperBounds
            // Prefer the first bound that is a class rather than an interface or annotation
            val representativeBound = bounds.firstOrNull {
                // A Java interface class covers both interfaces and annotation classes.
                val descriptor = (it.classifier as? KClass<*>)?.java
                descriptor != null && !descriptor.isInterface
            } ?: bounds.firstOrNull()
            // A classifier with no bounds erases to Any.
            return representativeBound?.typeErasure() ?: Any::class
        }
    }
}

/**
 * Returns the class that represents the runtime type to which this type is erased.
 */
fun KType.typeErasure(): KClass<*> =
    classifier?.classifierErasure()
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: " + this)
