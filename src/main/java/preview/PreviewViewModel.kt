package preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.eltevel.appcore.R
import com.eltevel.core.models.Wallpaper
import data.Repository
import livedata.EventLiveData

/**
 * One wallpaper page: whether the wallpaper is a favourite, and adding or removing it.
 */
class PreviewViewModel(private val repository: Repository, private val wallpaperId: Int) : ViewModel() {

    /**
     * The page's two inputs: opening it, and the toggle changing.
     */
    sealed class Actions {
        data class Init(val wallpaper: Wallpaper) : Actions()
        data class SetFavorite(val checked: Boolean) : Actions()
    }

    private val checked = MutableLiveData<Boolean>()
    private val favorite = MutableLiveData<Boolean>()
    private val messages = EventLiveData<Int>()

    /** The favourite toggle's state. */
    val checkedState: LiveData<Boolean> get() = checked

    /** A string resource to show as a toast. */
    val messageState: LiveData<Int> get() = messages

    /** Whether the page opened on a favourite. */
    val favoriteState: LiveData<Boolean> get() = favorite

    operator fun invoke(action: Actions) {
        when (action) {
            is Actions.Init -> repository.isFavorite(wallpaperId).let {
                checked.value = it
                favorite.value = it
            }
            is Actions.SetFavorite -> {
                // The toggle also reports the state set from here; only a change is stored.
                if (action.checked == repository.isFavorite(wallpaperId)) return
                val done = if (action.checked) repository.addFavorite(Wallpaper(wallpaperId))
                else repository.removeFavorite(wallpaperId)
                // Read back from the repository, so a change that didn't happen puts the toggle
                // back.
                checked.value = repository.isFavorite(wallpaperId)
                // When the repository reports no change, no toast is sent.
                if (done) messages.send(if (action.checked) R.string.toast_added_to_favorites else R.string.toast_removed_from_favorites)
            }
        }
    }
}
