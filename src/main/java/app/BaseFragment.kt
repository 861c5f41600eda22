package app

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import window.hide
import window.show

/** Fragment base with observers tied to the view's lifecycle. */
open class BaseFragment : Fragment() {

    /**
     * Uses viewLifecycleOwner, so call it only while the view exists; observing stops when the
     * view is destroyed.
     */
    protected fun <T> observe(data: LiveData<T>, block: (T) -> Unit) = data.observe(viewLifecycleOwner) { block(it) }

    /**
     * Same as observe: the LiveData is observed with the view's lifecycle.
     */
    protected fun <T> collectFlow(data: LiveData<T>, block: (T) -> Unit) = observe(data, block)

    /** Shows [view] while [data] is true and hides it otherwise. */
    protected fun bindView(data: LiveData<Boolean>, view: View) = observe(data) { if (it) view.show() else view.hide() }
}
