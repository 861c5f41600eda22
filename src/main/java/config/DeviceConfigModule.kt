package config

import android.content.Context
import dagger.Module
import dagger.Provides
import device.DeviceConfigProvider
import java.util.Locale
import java.util.UUID
import javax.inject.Singleton

/**
 * Device facts: a random id made on first use and kept in preferences (sent as [GID] with
 * statistics and as the push registration's android_id), and the device language.
 */
@Module
class DeviceConfigModule {
    @Provides
    @Singleton
    fun getDeviceConfigProvider(context: Context): DeviceConfigProvider = DeviceConfigProvider()

    @Provides
    @Singleton
    fun getUniqueAppId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // A random UUID is made and stored only when none is saved, that is on first use or after
        // clearUniqueAppId.
        return preferences.getString(UNIQUE_APP_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(UNIQUE_APP_ID, it).apply()
        }
    }

    /**
     * commit() writes synchronously and returns whether it succeeded; the next id read then makes
     * a new UUID.
     */
    @Provides
    @Singleton
    fun clearUniqueAppId(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(UNIQUE_APP_ID).commit()

    /**
     * Not scoped, so each injection reads the current default locale.
     */
    @Provides
    fun getDeviceLanguage(): String = Locale.getDefault().language

    private companion object {
        const val PREFERENCES = "device_config"
        const val UNIQUE_APP_ID = "unique_app_id"
    }
}
