package app.booking.bindings

import app.navigation5.ElnoViaCoordinator
import state.Status as EmptyResult
import kotlin.jvm.internal.FunctionReferenceImpl
import app.navigation5.PaymentRouter

/**
 * One-argument reference to callDriver, returning its EmptyResult to the caller.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class CallDriverFunction(
    elnoViaCoordinator: ElnoViaCoordinator
) : FunctionReferenceImpl(
    1,
    elnoViaCoordinator,
    PaymentRouter::class.java,
    "callDriver",
    "callDriver(Ljava/lang/String;)Lcom/belronex/core/result/EmptyResult;",
    0
), Function1<Any?, EmptyResult> {
    /**
     * p1 must be a non-null String; the result is passed through unchanged.
     */
    override fun invoke(p1: Any?): EmptyResult {
        return (receiver as PaymentRouter).callDriver(p1 as String)
    }
}
