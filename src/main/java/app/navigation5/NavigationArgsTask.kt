/*
 * Carries two untyped values whose meaning depends on action, and casts them only when run. Action
 * 0 reads an edited card and a pairing coordinator, 1 a fleet id and a booking coordinator, and
 * any other value a user profile and a nav graph. Values of the wrong type for the action throw
 * ClassCastException inside run.
 */
package app.navigation5

import android.os.Bundle
import androidx.navigation.NavGraph
import app.domain.Effect
import com.apcurium.MK.ACTaxi.R
import app.profile.UserProfileState

class NavigationArgsTask(
    // Selects which step run() performs and how first and second are read.
    private val action: Int,
    private val first: Any,
    private val second: Any
) : Runnable {

    override fun run() {
       when(action) {
           0 -> {
                   val card = first as Effect.EditCard
                   val coordinator = second as PairingCoordinatorImpl
                   val id = card.id
                   coordinator.getNavController()?.navigate(
                       R.id.nav_graph_pairing_action_edit_card,
                       Bundle().apply { putString("id", id) }
                   )
           }
           1 -> {
                   val fleetId = first as String
                   val coordinator = second as PlaceBookingCoordinator
                   coordinator.getNavController()?.navigate(
                       R.id.nav_graph_booking_action_edit_pre_booking_confirmation_vehicle_list,
                       Bundle().apply { putString("fleetId", fleetId) }
                   )
           }
           else -> {
                   val userProfile = first as UserProfileState
                   val graph = second as NavGraph
                   // Replaces the profile controller's whole graph with the supplied one, which
                   // starts at its start destination with no arguments.
                   userProfile.getNavController()?.setGraph(graph, null)
           }
       }
    }
}
