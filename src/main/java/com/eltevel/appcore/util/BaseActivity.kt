package com.eltevel.appcore.util

import android.net.ConnectivityManager
import android.net.Network
import android.widget.Toast
import com.eltevel.appcore.R
import com.obsavo.android.activities.AppActivity

/** Watches connectivity while started; tells the user when it is lost and when it is back. */
abstract class BaseActivity : AppActivity() {
    @JvmField
    protected var isOnline = true

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = runOnUiThread {
            if (!isOnline) {
                isOnline = true
                Toast.makeText(this@BaseActivity, R.string.toast_internet_connection_resume, Toast.LENGTH_SHORT).show()
                onNetwordConnect()
            }
        }

        override fun onLost(network: Network) = runOnUiThread { isOnline = false }
    }

    override fun onStart() {
        super.onStart()
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStop() {
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onStop()
    }

    protected open fun showNoInternetMessage() {
        Toast.makeText(this, R.string.toast_no_internet_connection, Toast.LENGTH_LONG).show()
    }

    /** Called when the connection comes back. */
    open fun onNetwordConnect() {
    }

    /** Loads the screen's data again. */
    protected open fun refreshAction() {
    }
}
