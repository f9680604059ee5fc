package app.navigation4

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [ManagePaymentMethodsRouter.onCreditCardActionsDismissed]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnCreditCardActionsDismissedPaymentMethodsReference(
	receiver: ManagePaymentMethodsRouterImpl,
) : FunctionReferenceImpl(
	0,
	receiver,
	ManagePaymentMethodsRouter::class.java,
	"onCreditCardActionsDismissed",
	"onCreditCardActionsDismissed()V",
	0,
), Function0<Unit> {
	/**
	 * This targets ManagePaymentMethodsRouter's method of this name; a separate reference binds
	 * the same name on BookingDateTimeController.
	 */
	override fun invoke() {
		(receiver as ManagePaymentMethodsRouter).onCreditCardActionsDismissed()
	}
}
