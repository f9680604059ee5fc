/*
 * Handles a map-load request event by asking the activity's MapView for its map asynchronously,
 * handing the request's map settings to a MapReadyCallback.
 */
package app.booking

import app.util.Event
import com.belronex.passengerapp.presentation.booking.BookingActivity
import maps.RequestMapLoadEvent

internal class MapReadyCallback2(private val activity: BookingActivity) :
    (Event<RequestMapLoadEvent>) -> Unit {
    override fun invoke(event: Event<RequestMapLoadEvent>) {
        // A null here means there is no request to handle, so getMapAsync is never called.
        val requestMapLoadEvent: RequestMapLoadEvent? = event.take()
        if (requestMapLoadEvent != null) {
            val mapSettings = requestMapLoadEvent.mapSettings
            activity.binding.mapView.getMapAsync(
                MapReadyCallback(
                    activity,
                    mapSettings
                )
            )
        }
    }
}
