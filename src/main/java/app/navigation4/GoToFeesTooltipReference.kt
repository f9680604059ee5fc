package app.navigation4

import com.belronex.core.domain.model.booking.DomainBookingPricing
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to [HistoryCoordinator.goToFeesTooltip]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class GoToFeesTooltipReference(
	receiver: HistoryCoordinatorImpl,
) : FunctionReferenceImpl(
	1,
	receiver,
	HistoryCoordinator::class.java,
	"goToFeesTooltip",
	"goToFeesTooltip(Lcom/belronex/core/domain/model/booking/DomainBookingPricing;)V",
	0,
), Function1<DomainBookingPricing, Unit> {
	/**
	 * The pricing is forwarded unchanged; arity 1 matches the single DomainBookingPricing
	 * parameter, and the receiver is cast to HistoryCoordinator on each call.
	 */
	override fun invoke(pricing: DomainBookingPricing) {
		(receiver as HistoryCoordinator).showPricing(pricing)
	}
}
