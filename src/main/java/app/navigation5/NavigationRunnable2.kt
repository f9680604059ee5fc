/*
 * Pops the booking back stack for kind 0 and opens the date action otherwise, doing nothing
 * without a nav controller.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R

class NavigationRunnable2(val owner: PlaceBookingCoordinator, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.getNavController()?.popBackStack()
            else -> owner.getNavController()?.navigate(R.id.nav_graph_booking_action_date, null)
        }
    }
}
