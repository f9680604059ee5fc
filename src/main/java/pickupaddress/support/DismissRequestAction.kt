/*
 * A no-argument callback that asks the pickup address view model to dismiss.
 */
package pickupaddress.support

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class DismissRequestAction(
    private val viewModel: PickupAddressViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }
}
