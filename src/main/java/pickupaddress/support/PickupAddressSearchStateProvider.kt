/*
 * Supplies the pickup field model on demand, reading addressViewModel.pickupField on every call,
 * so each caller gets the value current at that moment rather than one captured at construction.
 */
package pickupaddress.support

import app.toolbar.AddressInputFieldModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class PickupAddressSearchStateProvider(
    private val viewModel: PickupAddressViewModel
) : () -> AddressInputFieldModel {
    override fun invoke(): AddressInputFieldModel {
        return viewModel.addressViewModel.pickupField.value
    }
}
