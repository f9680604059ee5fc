package about

import aboutnav.AboutHelper
import app.email.DomainEmail

/**
 * Opens a link of the about screen, such as the privacy policy.
 */
class OpenUrlAction(private val helper: AboutHelper) : (String) -> Unit {
    override fun invoke(url: String) = helper.openUrl(url)
}

/**
 * Hands the app feedback email to an email app.
 */
class SendFeedbackAction(private val helper: AboutHelper) : (DomainEmail) -> Unit {
    override fun invoke(email: DomainEmail) = helper.sendFeedback(email)
}

/**
 * Closes the about screen.
 */
class CloseAction(private val helper: AboutHelper) : () -> Unit {
    override fun invoke() = helper.close()
}
