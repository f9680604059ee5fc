package app.navigation4

import app.support.SupportNavigator
import aboutnav.AboutHelper as SupportNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [SupportNavigator.dismiss]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DismissReference(
	receiver: SupportNavigatorImpl,
) : FunctionReferenceImpl(
	0,
	receiver,
	SupportNavigator::class.java,
	"dismiss",
	"dismiss()V",
	0,
), Function0<Unit> {
	/**
	 * The cast to SupportNavigator happens on each call rather than once at construction.
	 */
	override fun invoke() {
		(receiver as SupportNavigator).dismiss()
	}
}
