package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file, shared by every store built over it.
 */
class PreferencesStore(context: Context) {
    /**
     * Every instance opens the same "app_store" file, and Android hands back one SharedPreferences
     * object per file name.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("app_store", Context.MODE_PRIVATE)
}
