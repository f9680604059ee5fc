package pickupaddress.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ride.ui.AddressList
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupFieldContent(fragment: PickupAddressFragment) {
    // Shows the passenger's favourites that the pickup view model loads (the address step's
    // suggestions show in the footer).
    AddressList(items = fragment.viewModel.pickupViewModel.otherBannersLiveData.observeAsState(emptyList()).value)
}
