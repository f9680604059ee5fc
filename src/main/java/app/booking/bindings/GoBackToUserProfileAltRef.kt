/*
 * A plain no-argument callback that forwards each invocation to receiver.goBackToUserProfile()
 * with no extra logic.
 */
package app.booking.bindings

import app.userprofile.UserProfileController

class GoBackToUserProfileAltRef(
	// Fields
	private val receiver: UserProfileController,
) : Function0<Unit> {
	override fun invoke() {
		receiver.goBackToUserProfile()
	}
}
