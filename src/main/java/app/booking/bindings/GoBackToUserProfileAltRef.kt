package app.booking.bindings

import profile.UserProfileControllerImpl

/**
 * Callback that returns to the user profile; it makes the same call as GoBackToUserProfileRef.
 */
class GoBackToUserProfileAltRef(
	// Fields
	private val receiver: UserProfileControllerImpl,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goBackToUserProfile()
	}
}
