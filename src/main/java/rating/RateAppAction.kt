package rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import action.Action

/** Opens this app's store page: the market app if there is one, the Play web page otherwise. */
class RateAppAction(private val activity: FragmentActivity) : Action {
    override fun execute() {
        val id = activity.packageName
        // startActivity throws ActivityNotFoundException when no app handles market: links; the
        // web page is then opened instead.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
