package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import branevan.CouponsNavigator
import branevan.CouponsNavigatorImpl

/**
 * Zero-argument reference that calls dismissCoupons on the CouponsNavigator interface.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class DismissCouponsFunction(
    couponsNavigatorImpl: CouponsNavigatorImpl
) : FunctionReferenceImpl(
    0,
    couponsNavigatorImpl,
    CouponsNavigator::class.java,
    "dismissCoupons",
    "dismissCoupons()V",
    0
), Function0<Unit> {
    override fun invoke(): Unit {
        (receiver as CouponsNavigator).dismissCoupons()
        return Unit
    }
}
