/*
 * When invoked, reads the URL from a PartnerDelivery mode and runs partnerDeliveryChipCoroutine
 * with it on IO in the view model's scope. Any other mode makes the cast throw.
 */
package app.booking.pickup

import androidx.lifecycle.viewModelScope
import app.domain.DeliveryMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupDeliveryOpenAction(
    private val pickupViewModel: PickupViewModel,
    private val addressSource: DeliveryMode
) : () -> Unit {
    override fun invoke() {
        val partnerUrl =
            (addressSource as DeliveryMode.PartnerDelivery).urlConfig.url
        pickupViewModel.viewModelScope.launch(Dispatchers.IO) { pickupViewModel.partnerDeliveryChipCoroutine(partnerUrl) }
    }
}
