package app.navigation4

import app.navigation3.ActivityExitHandler
import app.navigation3.ActivityExitHandlerImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend reference to onLoginComplete, dispatched through the ActivityExitHandler interface;
 * arity 1 is the Continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class OnLoginCompleteRef(coordinator: ActivityExitHandlerImpl) : FunctionReferenceImpl(
    1, coordinator,
    ActivityExitHandler::class.java,
    "onLoginComplete",
    "onLoginComplete(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as ActivityExitHandler).invokeAction()
    }
}
