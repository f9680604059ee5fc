package app.support

import app.email.DomainEmail

/**
 * Navigation of the about (support) screen: the privacy policy link, the feedback email and
 * closing the screen. The bound references in app.navigation4 call it.
 */
interface SupportNavigator {
    fun goToPrivacyPolicy(url: String)

    fun goToEmailFeedback(email: DomainEmail)

    fun dismiss()
}
