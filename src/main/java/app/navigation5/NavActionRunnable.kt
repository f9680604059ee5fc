/*
 * Runs one of two navigation actions, chosen by kind. Kind 0 casts host to the booking coordinator
 * and opens coupons. Any other kind casts it to the delivery coordinator and opens the date
 * selector.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.booking.delivery.date.DeliveryDateBottomSheetFragment
import coordinator.Coordinator

class NavActionRunnable(
    private val host: Coordinator,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val coordinator = host as PlaceBookingCoordinator
                coordinator.getNavController()?.navigate(R.id.nav_graph_offer_action_coupons, null)
            }

            else -> {
                val coordinator = host as PlaceDeliveryCoordinator
                val navController = coordinator
                val fragmentName = DeliveryDateBottomSheetFragment::class.java.name
                // Navigates only when isTopFragment returns false for the
                // DeliveryDateBottomSheetFragment class name.
                if (!navController.isTopFragment(fragmentName)) {
                    navController.getNavController()?.navigate(R.id.nav_graph_delivery_action_date_selector, null)
                }
            }
        }
    }
}
