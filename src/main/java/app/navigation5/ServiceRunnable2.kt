/*
 * Opens payment authorization from the booking coordinator with the two given values. Here the
 * secondary value must be non-null.
 */
package app.navigation5

import app.navigation5.PlaceBookingCoordinator as BookingScreen
import com.belronex.passengerapp.BookingPaymentAuthorizationAction as BookingPaymentAuthorizationDirections

class ServiceRunnable2(private val primary: String, private val secondary: String, private val owner: BookingScreen) : Runnable {
    override fun run() {
        owner.getNavController()?.navigate(BookingPaymentAuthorizationDirections(primary, secondary))
    }
}
