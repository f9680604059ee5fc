package pickupaddress.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.ride.ui.AddressList
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupFieldContent(fragment: PickupAddressFragment) {
    // Shows the search suggestions from the view model.
    AddressList(items = fragment.viewModel.addressViewModel.suggestionItems.observeAsState(emptyList()).value)
}
