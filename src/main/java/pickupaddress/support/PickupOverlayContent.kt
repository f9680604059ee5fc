/*
 * Draws the footer's suggestion list for the fragment inside the passenger app theme, apart from
 * the body composable.
 */
package pickupaddress.support

import androidx.compose.runtime.Composable
import app.passenger.theme.PassengerAppTheme
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupOverlayContent(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        PickupFooterContent(fragment)
    }
}
