package app.navigation5

import com.apcurium.MK.ACTaxi.R
import coordinator.Coordinator

/**
 * Action 0 pops the pairing stack; any other action pops a delivery coordinator to the pickup
 * address.
 */
class PickupNavigationTask (
    private val coordinator: Coordinator,
    // Selects which step run() performs and which coordinator type is expected.
    private val action: Int
) : Runnable {

    override fun run() {
        when(action) {
            0 -> (coordinator as PairingCoordinatorImpl).getNavController()?.popBackStack()
            else -> (coordinator as PlaceDeliveryCoordinator).getNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
        }
    }
}
