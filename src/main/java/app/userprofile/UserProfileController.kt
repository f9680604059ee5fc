package app.userprofile

/**
 * Where the user profile screen leads: the name, e-mail and language screens, and away from the
 * profile.
 */
interface UserProfileController {
    fun goToRenvoNix()

    fun goToUserEmailEntry()

    fun goToUserCommunicationLanguage()

    fun dismissProfile()
}
