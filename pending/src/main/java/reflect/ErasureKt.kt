package reflect

import od.d_2
import od.e_2
import od.n_2
import od.o_2
import rd.g0_2
import rd.j0_2
import xd.f_2

/**
 * Returns the class to which this classifier is erased at runtime.
 */
fun e_2.classifierErasure(): d_2 {
    when (this) {
        is d_2 -> return this
        // Only d_2 and o_2 classifiers can be erased. Anything else throws.
        !is o_2 -> throw j0_2("Cannot calculate JVM erasure for type: " + this)
        else -> {
            val bounds = upperBounds
            // Prefer the first bound that is a class rather than an interface or annotation
            val representativeBound = bounds.firstOrNull {
                // Every bound is cast to g0_2, so a bound of any other type throws
                // ClassCastException.
                val descriptor = (it as g0_2).k().X0().v() as? xd.e_2
                descriptor != null && descriptor.w() != f_2.INTERFACE && descriptor.w() != f_2.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            // A classifier with no bounds erases to Any.
            return representativeBound?.typeErasure() ?: Any::class
        }
    }
}

/**
 * Returns the class that represents the runtime type to which this type is erased.
 */
fun n_2.typeErasure(): d_2 =
    c()?.classifierErasure()
        ?: throw j0_2("Cannot calculate JVM erasure for type: " + this)
