package app.navigation4

import app.navigation5.PlaceDeliveryCoordinator
import app.booking.flow.EditCardRouter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same signature as GoToPaymentAuthorizationRef, but the receiver is the delivery coordinator,
 * cast to EditCardRouter; both strings may be null.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class GoToPaymentAuthorizationAltRef(coordinator: PlaceDeliveryCoordinator) : Function2<String?, String?, Unit>,
    FunctionReferenceImpl(
        2, coordinator,
        EditCardRouter::class.java,
        "goToPaymentAuthorization",
        "goToPaymentAuthorization(Ljava/lang/String;Ljava/lang/String;)V",
        0
    ) {
    override fun invoke(p1: String?, p2: String?) {
        (receiver as EditCardRouter).goToPaymentAuthorization(p1,p2)
    }
}
