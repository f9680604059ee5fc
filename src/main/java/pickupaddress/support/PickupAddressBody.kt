/*
 * Shows the pickup field content, the favourites list, for the given fragment inside the passenger
 * app theme.
 */
package pickupaddress.support

import androidx.compose.runtime.Composable
import app.passenger.theme.PassengerAppTheme
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment

@Composable
fun PickupAddressBody(fragment: PickupAddressFragment) {
    PassengerAppTheme {
        PickupFieldContent(fragment)
    }
}
