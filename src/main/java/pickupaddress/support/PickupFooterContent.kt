/*
 * Lists the address view model's suggestion items as the pickup footer, passing the LiveData
 * itself rather than its current value.
 */
package pickupaddress.support

import androidx.compose.runtime.Composable
import app.ride.ui.AddressListFromLiveData
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupFooterContent(fragment: PickupAddressFragment) {
    fragment.viewModel.addressViewModel.run {
        AddressListFromLiveData(addressesLiveData = suggestionItems)
    }

}
