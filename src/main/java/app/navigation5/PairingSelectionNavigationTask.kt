/*
 * Action 0 removes pairing info selection from a pairing coordinator's stack, and any other value
 * opens pre-booking confirmation editing from a booking coordinator.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator

class PairingSelectionNavigationTask(
    private val coordinator: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                (coordinator as PairingCoordinatorImpl).getNavController()?.popBackStack(R.id.nav_graph_pairing_pairing_info_selection, true)
            }
            else -> {
                (coordinator as PlaceBookingCoordinator).getNavController()?.navigate(
                    R.id.nav_graph_booking_action_edit_pre_booking_confirmation, null
                )
            }
        }
    }

}
