package app.navigation4

import coordinator.BookingFlowController
import app.navigation5.PairingCoordinatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [BookingFlowController.goToEditCardPaymentValidation]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardPaymentValidationReference(
	receiver: PairingCoordinatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	BookingFlowController::class.java,
	"goToEditCardPaymentValidation",
	"goToEditCardPaymentValidation(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
	0,
), Function1<DomainNavigationParams.EditCard, Unit> {
	/**
	 * Only the EditCard subtype is accepted, which matches the nested-class descriptor; other
	 * DomainNavigationParams values do not compile against this reference.
	 */
	override fun invoke(params: DomainNavigationParams.EditCard) {
		(receiver as BookingFlowController).showCardDetails(params)
	}
}
