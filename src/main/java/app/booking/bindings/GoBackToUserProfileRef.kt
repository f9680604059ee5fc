/*
 * Exposes goBackToUserProfile() on the held UserProfileController as a synchronous callback.
 */
package app.booking.bindings

import app.userprofile.UserProfileController

class GoBackToUserProfileRef(
	// Fields
	private val receiver: UserProfileController,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goBackToUserProfile()
	}
}
