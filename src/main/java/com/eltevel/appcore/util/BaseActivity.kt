package com.eltevel.appcore.util

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.widget.Toast
import com.eltevel.appcore.R
import com.obsavo.android.activities.AppActivity

/** Watches connectivity while started; tells the user when it is lost and when it is back. */
abstract class BaseActivity : AppActivity() {
    @JvmField
    protected var isOnline = true

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks arrive off the main thread, so the state and the Toast go through
        // runOnUiThread.
        override fun onAvailable(network: Network) = runOnUiThread {
            // Only a return after being offline is announced; onAvailable while isOnline is still
            // true stays silent.
            if (!isOnline) {
                isOnline = true
                Toast.makeText(this@BaseActivity, R.string.toast_internet_connection_resume, Toast.LENGTH_SHORT).show()
                onNetworkConnect()
            }
        }

        // Another network may still be up, so isOnline follows the active network; no toast is
        // shown here.
        @Suppress("DEPRECATION")
        override fun onLost(network: Network) = runOnUiThread { isOnline = connectivity?.activeNetworkInfo?.isConnected == true }
    }

    private val connectivity get() = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?

    override fun onStart() {
        super.onStart()
        // Registered in onStart and dropped in onStop, so changes while stopped are not seen.
        val internet = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        connectivity?.registerNetworkCallback(internet, networkCallback)
    }

    override fun onStop() {
        // Unregistered before super.onStop, matching the register in onStart.
        connectivity?.unregisterNetworkCallback(networkCallback)
        super.onStop()
    }

    /** The next connection that comes up counts as a reconnect. */
    protected open fun showNoInternetMessage() {
        isOnline = false
        Toast.makeText(this, R.string.toast_no_internet_connection, Toast.LENGTH_LONG).show()
    }

    /** Called when the connection comes back. */
    open fun onNetworkConnect() {
    }

    /** Loads the screen's data again. */
    protected open fun refreshAction() {
    }
}
