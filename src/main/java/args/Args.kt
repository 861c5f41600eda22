package args

import android.os.Parcelable
import androidx.fragment.app.Fragment
import fragments.FragmentArgs
import kotlin.properties.ReadWriteProperty

/** Kotlin forms of the FragmentArgs delegates: the value lives in the fragment's arguments under the property name. */
@Suppress("UNCHECKED_CAST")
fun <T> argument(fragment: Fragment, delegate: ReadWriteProperty<Fragment, T?>): ReadWriteProperty<Fragment, T> =
    FragmentArgs.wrapArgument(fragment, delegate) as ReadWriteProperty<Fragment, T>

/**
 * The cast only changes the static type; the FragmentArgs delegate is used as it is, with no
 * run-time check.
 */
@Suppress("UNCHECKED_CAST")
fun stringArgument(fragment: Fragment): ReadWriteProperty<Fragment, String?> =
    FragmentArgs.stringArgument(fragment) as ReadWriteProperty<Fragment, String?>

/**
 * T is erased, so a stored value of another Parcelable type fails where it is read, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> objectArgument(fragment: Fragment): ReadWriteProperty<Fragment, T?> =
    FragmentArgs.parcelableArgument(fragment) as ReadWriteProperty<Fragment, T?>

/** A String, Int or other Serializable argument. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.argument(): ReadWriteProperty<Fragment, T> =
    argument(this, FragmentArgs.serializableArgument(this) as ReadWriteProperty<Fragment, T?>)
