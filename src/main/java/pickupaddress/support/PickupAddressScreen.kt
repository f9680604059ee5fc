/*
 * Shows the pickup toolbar by observing the fragment view model's stateLiveData as state and
 * drawing it in the passenger app theme.
 */
package pickupaddress.support

import androidx.compose.runtime.Composable
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import app.passenger.theme.PassengerAppTheme
import app.ui.observeState

@Composable
fun PickupAddressScreen(fragment: PickupAddressFragment) {
    val toolbarState = observeState(fragment.viewModel.stateLiveData)
    PassengerAppTheme {
        PickupStateContent(state = toolbarState)
    }
}
