/*
 * Keeps server state in memory, except for the current server, which is saved through PrefsManager
 * on every assignment and read back at construction. The server list stays null until setServers
 * is called, and downloads start enabled. serverTimes is a LinkedHashMap, so iterating it returns
 * entries in the order they were inserted.
 */
package com.eltevel.appcore.dagger

import android.content.Context
import com.eltevel.appcore.R
import com.eltevel.appcore.managers.PrefsManager
import com.eltevel.core.models.response.ServerResponse.ServerAddress

class ServersProviderImpl(val context: Context) :
    ServersProvider {
    override var isDownloadEnabled: Boolean = true
        private set
    private var serverList: List<ServerAddress>? = null
    override var serverLogs: String = ""
    override val serverTimes: MutableMap<String, Pair<String, Long>> = LinkedHashMap()
    private var currentServerValue: ServerAddress

    override val servers: List<ServerAddress>?
        get() = serverList

    override var currentServer: ServerAddress
        get() = currentServerValue
        set(server) {
            currentServerValue = server
            // Saving here means the next instance restores this server in init.
            PrefsManager.saveLastServerResponse(context, server)
        }

    init {
        val serverAddress = ServerAddress("media.example")

        serverAddress.img_big = "https://media.example/pic/mini/[ID].jpg"
        serverAddress.img_download = "https://media.example/pic/4k/[ID].jpg"
        serverAddress.img_set = "https://media.example/pic/4k/[ID].jpg"
        serverAddress.img_share = "https://media.example/pic/fhd/[ID].jpg"
        // Assigned before the saved lookup so that the non-null field is set even when nothing was
        // saved. Its image URL templates carry an [ID] placeholder.
        currentServerValue = serverAddress

        PrefsManager.getLastServerResponse(context)?.let {
            // Writes the field directly instead of through the setter, so the restored value is
            // not saved again.
            currentServerValue = it
        }
    }

    override fun setIsDownloadEnabled(isDownloadEnabled: Boolean) {
        this.isDownloadEnabled = isDownloadEnabled
    }

    override fun setServers(items: List<ServerAddress>) {
        serverList = items
    }
}
