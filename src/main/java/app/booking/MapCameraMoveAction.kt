/*
 * Resolves a location for map coordinates through the view model as a non-pickup lookup, without a
 * resolved name and without clearing state.
 */
package app.booking

import com.belronex.passengerapp.presentation.booking.BookingActivity

class MapCameraMoveAction(private val activity: BookingActivity) : (Double, Double) -> Unit {
    override fun invoke(lat: Double, lng: Double) {
        activity.viewModel.fetchLocationForCoordinates(lat, lng, isPickup = false, needsResolvedName = false, clearState = false)
    }
}
