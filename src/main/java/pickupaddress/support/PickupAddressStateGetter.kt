/*
 * Returns the current value of the address view model's destination field on each call, not a
 * value captured at construction.
 */
package pickupaddress.support

import app.toolbar.AddressInputFieldModel
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel

class PickupAddressStateGetter(
    private val viewModel: PickupAddressViewModel,
) : () -> AddressInputFieldModel {

    override operator fun invoke(): AddressInputFieldModel {
        return viewModel.addressViewModel.destinationField.value
    }
}
