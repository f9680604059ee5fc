package app.userprofile

import coordinator.Coordinator

/**
 * Where the user profile screen leads: the name, e-mail and language screens, back to the profile
 * from them, and away from the profile. Like the other flows it is started through [Coordinator.start].
 */
interface UserProfileController : Coordinator {
    fun goToRenvoNix()

    fun goToUserEmailEntry()

    fun goToUserCommunicationLanguage()

    fun dismissProfile()

    /** Returns from a profile sub-screen to the user profile screen. */
    fun goBackToUserProfile()
}
