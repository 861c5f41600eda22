/*
 * Stores the chosen server as one Gson JSON string in private preferences and reads it back as a
 * ServerAddress.
 */
package com.eltevel.appcore.managers

import android.content.Context
import androidx.core.content.edit
import com.eltevel.core.models.response.ServerResponse.ServerAddress
import com.google.gson.Gson

/**
 * Keeps the chosen image server (as JSON) so it is used again after a restart.
 */
object PrefsManager {
    private const val PREFERENCES = "servers"
    private const val LAST_SERVER = "last_server"

    fun saveLastServerResponse(context: Context, server: ServerAddress) {
        // edit applies the change without blocking and replaces any server saved earlier.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit {
            putString(LAST_SERVER, Gson().toJson(server))
        }
    }

    /**
     * Returns null when nothing has been saved yet.
     */
    fun getLastServerResponse(context: Context): ServerAddress? =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(LAST_SERVER, null)
            ?.let { Gson().fromJson(it, ServerAddress::class.java) }
}
