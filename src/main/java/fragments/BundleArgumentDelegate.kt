package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment argument kept in the fragment's arguments under the property name. */
abstract class BundleArgumentDelegate : ReadWriteProperty<Fragment, Any?> {
    /**
     * Subclasses pick the Bundle put call that fits the property's type.
     */
    abstract fun writeArgument(bundle: Bundle, name: String, value: Any?)

    /**
     * bundle is null when the fragment has no arguments yet, since getValue passes them unchanged.
     */
    abstract fun readArgument(bundle: Bundle?, name: String): Any?

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any? = readArgument(thisRef.arguments, property.name)

    /** Creates the arguments bundle if the fragment has none yet. */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) =
        writeArgument(thisRef.arguments ?: Bundle().also { thisRef.arguments = it }, property.name, value)
}
