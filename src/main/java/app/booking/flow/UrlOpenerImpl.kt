package app.booking.flow

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.lifecycle.ActivityLifecycleTracker
import app.lifecycle.getCurrentActivity
import navigation.UrlOpener

/**
 * Opens a web address in whatever app handles it (usually the browser), started from the
 * activity the tracker currently reports. Without a current activity, or with no app able to
 * show the address, nothing happens.
 */
class UrlOpenerImpl(
    private val activityProvider: ActivityLifecycleTracker
) : UrlOpener {

    override fun open(url: String) {
        val activity = activityProvider.getCurrentActivity() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No browser or other viewer is installed: the address cannot be shown.
        }
    }
}
