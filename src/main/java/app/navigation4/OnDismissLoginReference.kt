package app.navigation4

import app.navigation3.ActivityExitHandler
import app.navigation3.ActivityExitHandlerImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [ActivityExitHandler.onDismissLogin]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnDismissLoginReference(
	receiver: ActivityExitHandlerImpl,
) : FunctionReferenceImpl(
	0,
	receiver,
	ActivityExitHandler::class.java,
	"onDismissLogin",
	"onDismissLogin()V",
	0,
), Function0<Unit> {
	/**
	 * The receiver is cast to ActivityExitHandler at each call, so a receiver that is not one
	 * throws ClassCastException here.
	 */
	override fun invoke() {
		(receiver as ActivityExitHandler).closeAllScreens()
	}
}
