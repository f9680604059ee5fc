/*
 * Builds a driver marker at the given coordinates and makes it the activity's one current marker
 * on the Google map, replacing the earlier one.
 */
package app.booking

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.presentation.booking.BookingActivity
import geo.Coordinates

internal suspend fun createMarkerCoroutine(
  activity: BookingActivity,
  location: Coordinates,
  scale: Float?,
  title: String?,
) {
  // If options are null or the map is not ready yet, nothing changes and the existing marker
  // stays.
  val options: MarkerOptions? = activity.driverMapMarkerFactory.value.createDriverMapMarkerOptions(activity, location, scale, title)
  if (options != null) {
    val marker: Marker? = activity.googleMap?.addMarker(options)
    // The old marker is removed only after the new one was added, so a failed add leaves the
    // previous marker in place.
    if (marker !== null) {
      activity.currentMarker?.remove()
      activity.currentMarker = marker
    }
  }
}
