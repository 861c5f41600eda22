/*
 * The contract for the server list, the currently chosen server, log text, timing entries keyed by
 * string, and a download on/off flag.
 */
package com.eltevel.appcore.dagger

import com.eltevel.core.models.response.ServerResponse.ServerAddress

interface ServersProvider {
    val servers: List<ServerAddress>?
    var currentServer: ServerAddress
    var serverLogs: String
    val serverTimes: MutableMap<String, Pair<String, Long>>
    val isDownloadEnabled: Boolean

    fun setIsDownloadEnabled(isDownloadEnabled: Boolean)

    fun setServers(items: List<ServerAddress>)
}
