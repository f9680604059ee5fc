/*
 * Performs one UI step chosen by action, against a holder whose runtime type must match that
 * action. Action 0 expects a pairing coordinator, 1 a booking coordinator, 2 the booking activity,
 * 3 a history coordinator, and any other value a payment-methods router. A mismatched pair throws
 * ClassCastException when run, and a null nav controller makes a navigation branch a no-op.
 */
package app.navigation5

import android.view.ViewGroup
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.booking.BookingActivity
import history.navigation.HistoryCoordinatorImpl
import app.payment.cards.ManagePaymentMethodsRouterImpl

class ActivityRoutingTask(
    private val coordinatorHolder: Any,
    // Selects which step run() performs and how coordinatorHolder is read.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> (coordinatorHolder as PairingCoordinatorImpl).getNavController()
                ?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
            1 -> (coordinatorHolder as PlaceBookingCoordinator).getNavController()?.popBackStack()
            2 -> {
                val activity = coordinatorHolder as BookingActivity
                val layoutParams = activity.binding.bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the params back, rather than only changing them in place, makes the
                // view request a new layout, so the sheet grows to fill its parent.
                activity.binding.bottomSheet.layoutParams = layoutParams
            }
            3 -> (coordinatorHolder as HistoryCoordinatorImpl).navHostController?.navigateUp()
            else -> (coordinatorHolder as ManagePaymentMethodsRouterImpl).navController?.popBackStack()
        }
    }
}
