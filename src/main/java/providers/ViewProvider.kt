package providers

import android.view.View

/** Looks a view up when it is needed. */
fun interface ViewProvider<T : View> {
    fun provide(): T
}
