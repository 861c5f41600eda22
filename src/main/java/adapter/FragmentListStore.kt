/*
 * Holds the pager's fragment list. setItems replaces the whole list and then notifies every
 * observer registered through the DataSetObservable.
 */
package adapter

import android.database.DataSetObservable
import android.database.DataSetObserver
import androidx.fragment.app.Fragment

/** The pager's list of page fragments; replacing the list notifies the registered observers. */
class FragmentListStore {
    private var items: List<Fragment> = emptyList()
    private val observers = DataSetObservable()

    fun setItems(items: List<Fragment>) {
        this.items = items
        observers.notifyChanged()
    }

    /**
     * The cast is unchecked. An index outside the list returns null instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(index: Int): T? = items.getOrNull(index) as T?

    fun getCount(): Int = items.size

    fun getItem(index: Int): Any = items[index]

    fun registerObserver(observer: DataSetObserver) = observers.registerObserver(observer)
}
