package app.navigation5

import com.belronex.passengerapp.BookingPaymentAuthorizationDirections

/**
 * Same as ServiceRunnable but started from the booking screen.
 */
class ServiceRunnable2(private val primary: String, private val secondary: String, private val owner: BookingScreen) : Runnable {
    override fun run() {
        owner.navController?.navigate(BookingPaymentAuthorizationDirections(primary, secondary))
    }
}
