package navhost

import android.content.Intent
import android.net.Uri
import app.email.DomainEmail
import app.lifecycle.ActivityLifecycleTracker

/**
 * Starts the system screens the app hands work to, from the activity in front.
 */
class NavigationIntents(
    private val activityTracker: ActivityLifecycleTracker,
) {
    /**
     * Lets the user pick an email app with [email]'s recipients, subject and body filled in. Does
     * nothing when no activity is in front.
     */
    fun sendEmail(email: DomainEmail) {
        val send = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, email.recipients.orEmpty().toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, email.subject)
            putExtra(Intent.EXTRA_TEXT, email.body)
        }
        activityTracker.currentActivity?.startActivity(Intent.createChooser(send, email.subject))
    }
}
