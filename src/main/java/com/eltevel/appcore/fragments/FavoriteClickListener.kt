/*
 * Counts clicks and, on every tenth click, shows a long toast with the selected server's address
 * and one line per server entry from the app component's servers provider.
 */
package com.eltevel.appcore.fragments

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.eltevel.appcore.dagger.ServersProvider
import com.eltevel.appcore.dagger.getDaggerAppComponent
import java.util.concurrent.atomic.AtomicInteger

class FavoriteClickListener(private val fragmentActivity: FragmentActivity) : View.OnClickListener {

    private val counter = AtomicInteger(0)

    override fun onClick(view: View?) {
        // incrementAndGet returns 10, 20 and so on for the tenth and twentieth clicks, and all
        // other clicks do nothing.
        if (counter.incrementAndGet() % 10 == 0) {
            val s = StringBuilder()

            val serversProvider: ServersProvider = getDaggerAppComponent().serversProvider
            val currentServer = serversProvider.currentServer
            if (currentServer != null) {
                s.appendLine("wybrany: ${currentServer.address}")
            }

            val serverTimes = serversProvider.serverTimes
            if (serverTimes != null) {
                // Each line pairs an entry's key with only the second element of its value pair.
                for ((key, value) in serverTimes.entries) {
                    s.appendLine("$key : ${value.second}")
                }
            }

            Toast.makeText(fragmentActivity, s.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
