package app.booking.bindings

import app.delivery2.DeliveryOrderViewModel2
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

/**
 * Each call builds a provider from the store owner and factory.
 */
class PaymentViewModelProvider(
    val viewModelStoreOwner: androidx.lifecycle.l1_2,
    val factory: ViewModelFactory<DeliveryOrderViewModel2>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is cast to Any, so null is never returned here.
     */
    override fun invoke(): Any? =
        androidx.lifecycle.j1_2(viewModelStoreOwner, factory, 0).a(DeliveryOrderViewModel2::class.java) as Any
}
