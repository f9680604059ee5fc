/*
 * Opens payment authorization from driver details with the two given values. Here the secondary
 * value may be null.
 */
package app.navigation5

import app.navigation5.ElnoViaCoordinator as DriverDetailsScreen
import com.belronex.passengerapp.BookingPaymentAuthorizationAction as BookingPaymentAuthorizationDirections

class ServiceRunnable(private val primary: String, private val secondary: String?, private val owner: DriverDetailsScreen) : Runnable {
    override fun run() {
        owner.getNavController()?.navigate(BookingPaymentAuthorizationDirections(primary, secondary))
    }
}
