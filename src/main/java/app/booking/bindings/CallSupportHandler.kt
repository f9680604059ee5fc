package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import app.navigation5.PaymentRouter
import state.Status as EmptyResult
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unlike the other no-argument handlers, this one returns the router's EmptyResult to the caller
 * instead of Unit.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CallSupportHandler(
    receiver: ElnoViaCoordinator
) : Function0<EmptyResult>, FunctionReferenceImpl(0, receiver, PaymentRouter::class.java, "callSupport", "callSupport()Lcom/belronex/core/result/EmptyResult;", 0) {
    override fun invoke(): EmptyResult = (receiver as PaymentRouter).supportDialer()
}
