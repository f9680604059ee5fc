/*
 * Usable as a plain () -> Unit: each call launches deliveryChipCoroutine on the IO dispatcher in
 * the view model's viewModelScope.
 */
package app.booking.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupDeliveryChipHandler(private val receiver: PickupViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch(Dispatchers.IO) {
            receiver.deliveryChipCoroutine()
        }
    }
}
