package app.booking.bindings

import app.userprofile.UserProfileController
import app.profile.UserProfileState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to goBackToUserProfile. The state object must also implement
 * UserProfileController, or invoke throws.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class UserProfileBackHandler(
    receiver: UserProfileState
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, UserProfileController::class.java, "goBackToUserProfile", "goBackToUserProfile()V", 0) {
    override fun invoke() = (receiver as UserProfileController).goBackToUserProfile()
}
