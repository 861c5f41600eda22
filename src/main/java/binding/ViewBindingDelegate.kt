/*
 * Gives a fragment a lazily inflated view binding that lasts only as long as the fragment's
 * current view.
 */
package binding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Inflates the binding on first use; it is dropped when the fragment's view is destroyed. */
fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): Lazy<T> = object : Lazy<T> {
    private var binding: T? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle gets its own observer, which clears the binding when
                // that view is destroyed.
                viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // After this, the next read of value inflates a fresh binding.
                            binding = null
                        }
                    })
                }
            }
        })
    }

    // Inflates without a parent on first read and keeps the result until the view is destroyed.
    override val value: T
        get() = binding ?: inflate(layoutInflater).also { binding = it }

    override fun isInitialized() = binding != null
}
