/*
 * Invoking this callback runs goBackToUserProfile on the held controller.
 */
package app.booking.bindings

class UserProfileBackRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.goBackToUserProfile()
}
