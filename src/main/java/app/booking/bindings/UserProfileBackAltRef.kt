/*
 * Forwards each no-argument invocation to goBackToUserProfile on the controller.
 */
package app.booking.bindings

class UserProfileBackAltRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.goBackToUserProfile()
}
