/*
 * Chip action that takes the URL from a PartnerDelivery mode and passes it to
 * partnerDeliveryChipCoroutine on an IO coroutine in the view model's scope. Any other mode fails
 * the cast.
 */
package app.booking.pickup

import androidx.lifecycle.viewModelScope
import app.domain.DeliveryMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupPairingOpenCopyAction(private val pickupViewModel: PickupViewModel,
                                  private val addressSource: DeliveryMode) :
        () -> Unit {
    override fun invoke() {
        val url = (addressSource as DeliveryMode.PartnerDelivery).urlConfig.url
        pickupViewModel.viewModelScope.launch(Dispatchers.IO) { pickupViewModel.partnerDeliveryChipCoroutine(url) }
    }
}
