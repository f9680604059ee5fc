/*
 * Dispatches one step on an untyped holder. Action 0 finalizes pairing, 1 opens the flight tracker
 * while editing a pre-booking, 2 acts on the booking activity's bottom sheet, 3 navigates up in
 * history, and any other value returns a user profile to its profile screen. The holder's runtime
 * type must match the action, or the cast throws ClassCastException.
 */
package app.navigation5

import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.presentation.booking.BookingActivity
import history.navigation.HistoryCoordinatorImpl
import app.profile.UserProfileState

class SheetNavigationTask(
    private val bookingCoordinator: Any,
    // Selects which step run() performs and how bookingCoordinator is read.
    private val action: Int
): Runnable {
    override fun run() {

        when (action) {
            0 -> (bookingCoordinator as PairingCoordinatorImpl).getNavController()
                ?.navigate(R.id.nav_graph_pairing_action_pairing_finalization, null)

            1 -> (bookingCoordinator as PlaceBookingCoordinator).getNavController()
                ?.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation_flight_tracker, null)

            // Expands the activity's bottom sheet (state 3); no navigation controller is
            // used.
            2 -> (bookingCoordinator as BookingActivity).bottomSheetBehaviour.setState(3)

            3 -> (bookingCoordinator as HistoryCoordinatorImpl).navHostController
                ?.navigateUp()

            else -> (bookingCoordinator as UserProfileState).getNavController()
                ?.popBackStack(R.id.nav_graph_profile_user_profile, false)
        }

    }
}
