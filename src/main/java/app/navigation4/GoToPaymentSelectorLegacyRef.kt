package app.navigation4

import app.navigation5.PairingCoordinatorImpl
import coordinator.BookingFlowController
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Third goToPaymentSelector reference, this one dispatched through BookingFlowController on the
 * pairing coordinator.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPaymentSelectorLegacyRef(coordinator: PairingCoordinatorImpl) : Function0<Unit>,
    FunctionReferenceImpl(
        0, coordinator,
        BookingFlowController::class.java,
        "goToPaymentSelector",
        "goToPaymentSelector()V",
        0
    ) {
    override fun invoke() {
        (receiver as BookingFlowController).goToPaymentSelector()
    }
}
