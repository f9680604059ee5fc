package actions

import aboutnav.AboutHelper

/**
 * Opens a link of the about screen, such as the privacy policy.
 */
class OpenUrlAction(private val helper: AboutHelper) : (String) -> Unit {
    override fun invoke(url: String) = helper.goToPrivacyPolicy(url)
}
