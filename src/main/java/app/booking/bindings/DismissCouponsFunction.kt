package app.booking.bindings

import kotlin.jvm.internal.FunctionReferenceImpl
import branevan.CouponsNavigator
import branevan.CouponsNavigatorImpl

/**
 * Zero-argument reference that calls dismissCoupons on the CouponsNavigator interface.
 */
class DismissCouponsFunction(
    couponsNavigatorImpl: CouponsNavigatorImpl
) : FunctionReferenceImpl(
    0,
    couponsNavigatorImpl,
    CouponsNavigator::class.java,
    "dismissCoupons",
    "dismissCoupons()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as CouponsNavigator).dismissCoupons()
        return Unit
    }
}
