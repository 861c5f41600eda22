package util

import androidx.fragment.app.Fragment

object ParentLookup {
    /** The nearest parent fragment, else the activity, that is a [type]; null if none is. */
    @JvmStatic
    fun <T> find(fragment: Fragment, type: Class<T>): T? {
        // Nearest parent first, so the closest match wins over the activity.
        var parent = fragment.parentFragment
        while (parent != null) {
            if (type.isInstance(parent)) return type.cast(parent)
            parent = parent.parentFragment
        }
        // Also null when the fragment is not attached to an activity.
        return fragment.activity?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
    }
}
