package com.eltevel.appcore.dagger

import com.eltevel.core.models.response.ServerResponse.ServerAddress
import tc.p_2

/**
 * Holds the server list, the active server and download and timing state.
 */
interface ServersProvider {
    val servers: List<ServerAddress>?
    var currentServer: ServerAddress
    /**
     * Accumulated free-form log text about server activity.
     */
    var serverLogs: String
    /**
     * Timing data keyed by a string.
     */
    val serverTimes: Map<String, p_2>
    val isDownloadEnabled: Boolean

    fun setIsDownloadEnabled(isDownloadEnabled: Boolean)

    fun setServers(items: List<ServerAddress>)
}
