package aboutnav

import app.email.DomainEmail
import app.lifecycle.ActivityLifecycleTracker
import app.support.SupportNavigator
import navhost.NavigationIntents
import navigation.UrlOpener

/**
 * Navigation of the about screen: opening its links, writing the feedback email and closing it.
 */
class AboutHelper(
    private val activityTracker: ActivityLifecycleTracker,
    private val urlOpener: UrlOpener,
    private val navigationIntents: NavigationIntents,
) : SupportNavigator {
    override fun goToPrivacyPolicy(url: String) {
        urlOpener.open(url)
    }

    override fun goToEmailFeedback(email: DomainEmail) {
        navigationIntents.sendEmail(email)
    }

    /**
     * Finishes the activity in front, which is the about screen while it is shown.
     */
    override fun dismiss() {
        activityTracker.currentActivity?.finish()
    }
}
