package actions

import aboutnav.AboutHelper
import app.email.DomainEmail

/**
 * Hands the app feedback email to an email app.
 */
class SendFeedbackAction(private val helper: AboutHelper) : (DomainEmail) -> Unit {
    override fun invoke(email: DomainEmail) = helper.goToEmailFeedback(email)
}
