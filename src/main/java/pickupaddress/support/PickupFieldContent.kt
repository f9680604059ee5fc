package pickupaddress.support

import androidx.compose.runtime.Composable
import app.ride.ui.AddressList
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupFieldContent(fragment: PickupAddressFragment) {
    // Shows the search suggestions from the view model.
    AddressList(state = fragment.viewModel.addressSearch.suggestions)
}
