/*
 * Turns the profile controller's goToUserCommunicationLanguage into a plain no-argument function.
 */
package app.booking.bindings

class CommunicationLanguageRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.goToUserCommunicationLanguage()
}
