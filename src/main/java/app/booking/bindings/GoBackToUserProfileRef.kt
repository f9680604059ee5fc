package app.booking.bindings

import profile.UserProfileControllerImpl

/**
 * Callback that returns to the user profile through the profile controller.
 */
class GoBackToUserProfileRef(
	// Fields
	private val receiver: UserProfileControllerImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goBackToUserProfile()
	}
}
