/*
 * One process-wide object: init stores the context, icon, start intent and URL builder and routes
 * pushed data into show, and requestToken later gets a token that register sends as a GET request
 * on the current client. show builds a notification whose tap opens the stored start intent. The
 * lateinit fields are read in show and register, so a message or token that arrives before init
 * throws.
 */
package pl.obsavo.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.eltevel.core.communication.HttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import push.PushMessaging
import java.io.IOException

/**
 * Push notifications: registers this device's token with the app's server and shows the pushed
 * messages. init runs from attachBaseContext, so it only stores what it is given; the URL builder
 * runs first when requestToken is called.
 */
object WPNotification {

    /**
     * Used both to create the channel on Android O and later and to build each notification, so
     * the two always match.
     */
    private const val CHANNEL_ID = "wallpapers"

    private lateinit var context: Context
    private var smallIconRes = 0
    private lateinit var startIntent: Intent
    private lateinit var tokenToUrl: (String) -> String

    /** The client the registration goes through. */
    var client: OkHttpClient = HttpClient.createClient()

    fun init(context: Context, smallIconRes: Int, defaultStartIntent: Intent, tokenToUrl: (String) -> String) {
        this.context = context
        this.smallIconRes = smallIconRes
        this.startIntent = defaultStartIntent
        this.tokenToUrl = tokenToUrl
        PushMessaging.setMessageHandler { data -> show(Notification(data["title"], data["body"])) }
    }

    /**
     * Falls back to a bare ACTION_MAIN intent limited to this package when the package has no
     * launcher activity.
     */
    fun getDefaultStartIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)

    /** Asks the push service for the token and registers it with the server. */
    fun requestToken() {
        PushMessaging.getToken { token -> register(token) }
    }

    private fun register(token: String) {
        val request = Request.Builder().url(tokenToUrl(token)).build()
        // enqueue returns at once, and the callback runs on OkHttp's threads. The body is never
        // read, so closing it is all that is needed to release the connection.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    private fun show(notification: Notification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists adds no second one, so this can run for every
        // message. The channel is named after the app's label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // FLAG_IMMUTABLE exists only from API 23. With request code 0 the notifications reuse one
        // PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val shown = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIconRes)
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setContentIntent(PendingIntent.getActivity(context, 0, startIntent, flags))
            .setAutoCancel(true)
            .build()
        // The millisecond clock, cut to an Int, gives the id, so a later message normally adds a
        // notification rather than replacing the last one.
        manager.notify(System.currentTimeMillis().toInt(), shown)
    }
}
