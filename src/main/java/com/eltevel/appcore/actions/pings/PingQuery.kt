/*
 * Picks a server on a background thread by fetching each server's status URL and storing the first
 * response line and elapsed milliseconds in the provider's serverTimes. Servers are then compared
 * by those times, and a ping log is written to the app component's servers provider. onPostExecute
 * makes a non-null choice that provider's currentServer.
 */
package com.eltevel.appcore.actions.pings

import android.os.AsyncTask

import com.eltevel.appcore.dagger.ServersProvider
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.models.response.ServerResponse

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

class PingQuery : AsyncTask<ServersProvider, Void, ServerResponse.ServerAddress?>() {

    private fun checkServerStatus(serverStatus: String): Pair<String, Long> {
        return getServerStatusFile(serverStatus)
    }

    // Reads the first line of the status file and measures the elapsed time in milliseconds
    private fun getServerStatusFile(s: String): Pair<String, Long> {
        val start = System.currentTimeMillis()
        // Any failure while opening the connection returns at once with "FAIL" and the time spent
        // so far, before a reader exists.
        val reader = BufferedReader(try {
            InputStreamReader(
                (URL(s).openConnection().also {
                    it.connectTimeout = 2000
                    it.readTimeout = 2000
                }).inputStream
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair("FAIL", System.currentTimeMillis() - start)
        })
        val status = try {
            // At end of stream readLine gives null, and assigning that to a non-null String
            // throws, so an empty response also becomes "FAIL".
            val line: String = reader.readLine()
            line
        } catch (e: Exception) {
            e.printStackTrace()
            "FAIL"
        } finally {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Pair(status, System.currentTimeMillis() - start)
    }

    override fun doInBackground(vararg serverAddressesProviders: ServersProvider): ServerResponse.ServerAddress? {
        val serversProvider: ServersProvider = serverAddressesProviders[0]
        // With no servers the result is null, and onPostExecute leaves the current server
        // unchanged.
        if (serversProvider.servers.isNullOrEmpty()) {
            return null
        }
        return getBestPingServer(serversProvider)
    }

    override fun onPostExecute(result: ServerResponse.ServerAddress?) {
        if (result != null) {
            try {
                getDaggerAppComponent().serversProvider?.currentServer = result
            } catch (e: Throwable) {
            }
        }
    }

    fun getBestPingServer(serversProvider: ServersProvider): ServerResponse.ServerAddress? {
        val pingLog = StringBuilder().append("Pings").append('\n')
        val servers = serversProvider.servers!!
        for (response in servers) {
            val status = response.server_status
            val checkServerStatus = checkServerStatus(status!!)
            pingLog.append(response.address + ": $checkServerStatus").append('\n')
            serversProvider.serverTimes.put(response.address!!, checkServerStatus)
        }
        var result: ServerResponse.ServerAddress? = null
        val servers2 = serversProvider.servers!!
        var best: Double = Long.MAX_VALUE.toDouble()
        for (serverAddress2 in servers2) {
            val pingResult = serversProvider.serverTimes[serverAddress2.address]
            // Only servers whose status line is exactly "ok" and that answered within 2000 ms are
            // considered.
            if (pingResult != null && "ok" == pingResult.first && pingResult.second <= 2000) {
                // Reaching the server's own pingMin ends the search at once, even if a later
                // server is faster.
                if (pingResult.second <= serverAddress2.pingMin) {
                    result = serverAddress2
                    break
                } else if (100 + best > pingResult.second) {
                    result = serverAddress2
                    best = pingResult.second.toDouble()
                }
            }
        }
        pingLog.append("Wybrany: " + result?.address).append('\n')
        getDaggerAppComponent().serversProvider.serverLogs = pingLog.toString()
        return result
    }
}
