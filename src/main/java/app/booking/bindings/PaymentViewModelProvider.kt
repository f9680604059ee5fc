/*
 * Supplies the DeliveryOrderViewModel2 stored in the given ViewModelStore and uses the factory
 * only when none exists yet, so each call on one store yields the same instance.
 */
package app.booking.bindings

import app.delivery2.DeliveryOrderViewModel2
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

class PaymentViewModelProvider(
    val viewModelStoreOwner: ViewModelStore,
    val factory: ViewModelFactory<DeliveryOrderViewModel2>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        ViewModelProvider(viewModelStoreOwner, factory).get(DeliveryOrderViewModel2::class.java) as Any
}
