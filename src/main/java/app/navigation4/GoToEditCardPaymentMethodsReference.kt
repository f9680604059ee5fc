package app.navigation4

import app.payment.cards.ManagePaymentMethodsRouter
import app.payment.cards.ManagePaymentMethodsRouterImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [ManagePaymentMethodsRouter.goToEditCard]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToEditCardPaymentMethodsReference(
	receiver: ManagePaymentMethodsRouterImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	ManagePaymentMethodsRouter::class.java,
	"goToEditCard",
	"goToEditCard(Lcom/belronex/core/domain/model/DomainNavigationParams\$EditCard;)V",
	0,
), Function1<DomainNavigationParams.EditCard, Unit> {
	/**
	 * This shares the EditCard parameter type with the PlaceBooking variant but dispatches to
	 * ManagePaymentMethodsRouter.goToEditCard through a per-call cast.
	 */
	override fun invoke(params: DomainNavigationParams.EditCard) {
		(receiver as ManagePaymentMethodsRouter).onCardAction(params)
	}
}
