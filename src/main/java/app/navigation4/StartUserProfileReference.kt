package app.navigation4

import app.userprofile.UserProfileController
import app.profile.UserProfileState
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [UserProfileController.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartUserProfileReference(
	receiver: UserProfileState,
) : FunctionReferenceImpl(
	2,
	receiver,
	UserProfileController::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * The receiver is a UserProfileState, and it is cast to UserProfileController on each call;
	 * arity 2 includes the Continuation.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as UserProfileController).start(params)
	}
}
