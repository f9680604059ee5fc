/*
 * Invoking this callback calls goToUserEmailEntry on the user profile controller.
 */
package app.booking.bindings

class UserEmailEntryRef(
    private val receiver: app.userprofile.UserProfileController,
) : Function0<Unit> {

    override operator fun invoke() = receiver.goToUserEmailEntry()
}
