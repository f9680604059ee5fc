/*
 * Invoking this callback runs dismissProfile on the user profile controller.
 */
package app.booking.bindings

class DismissProfileRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.dismissProfile()
}
