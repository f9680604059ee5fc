/*
 * Fetches a DeliveryOrderViewModel2 from the owner's ViewModelStore each time it is invoked.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.delivery2.DeliveryOrderViewModel2
import com.belronex.passengerapp.ViewModelFactory

class ViewModelLazyInitializer(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<DeliveryOrderViewModel2>
) : Function0<DeliveryOrderViewModel2> {
    /**
     * A fresh provider is built per call, yet the store keeps the instance, so the factory runs
     * only on first request.
     */
    override fun invoke(): DeliveryOrderViewModel2 =
        ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(DeliveryOrderViewModel2::class.java)
}
