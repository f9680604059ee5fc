/*
 * Suspending wrapper that runs showPickupStep on the captured view model; it has to be called from
 * a coroutine, such as the one PickupAddressLoadLauncher starts.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class PickupAddressLoadCoroutine(
    private val viewModel: PickupAddressViewModel
) {
    suspend fun run() {
        viewModel.showPickupStep()
    }
}
