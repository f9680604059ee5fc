package actions

import aboutnav.AboutHelper

/**
 * Closes the about screen.
 */
class CloseAction(private val helper: AboutHelper) : () -> Unit {
    override fun invoke() = helper.dismiss()
}
