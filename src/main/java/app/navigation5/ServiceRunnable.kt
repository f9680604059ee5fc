package app.navigation5

import com.belronex.passengerapp.BookingPaymentAuthorizationDirections

/**
 * Opens payment authorization from the driver details screen with both strings passed in order.
 */
class ServiceRunnable(private val primary: String, private val secondary: String, private val owner: DriverDetailsScreen) : Runnable {
    override fun run() {
        owner.navController?.navigate(BookingPaymentAuthorizationDirections(primary, secondary))
    }
}
