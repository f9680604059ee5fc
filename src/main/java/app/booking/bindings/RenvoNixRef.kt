/*
 * Invoking this callback calls goToRenvoNix on the user profile controller.
 */
package app.booking.bindings

class RenvoNixRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.goToRenvoNix()
}
