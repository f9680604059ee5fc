/*
 * No-argument callback that launches PickupAddressLoadCoroutine in the view model's own scope, so
 * showPickupStep runs on the main dispatcher.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PickupAddressLoadLauncher(
    private val viewModel: PickupAddressViewModel
) : () -> Unit {
    override fun invoke() {
        // Because the job belongs to viewModelScope, it is cancelled when the view model is
        // cleared; invoke returns straight after launching, before the step has run.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            PickupAddressLoadCoroutine(viewModel).run()
        }
    }
}
