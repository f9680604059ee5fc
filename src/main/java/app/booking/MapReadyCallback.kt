/*
 * Runs once the Google map is ready for the booking activity. It stores and configures the map,
 * moves the camera to a pending location if one was given, then starts loading the booking UI
 * state on Dispatchers.IO. The launched job is stored in the view model's loadJob and replaces the
 * earlier reference.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.map.marker.MapSettingsModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.belronex.passengerapp.presentation.booking.BookingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapReadyCallback(
  private val activity: BookingActivity,
  private val pendingLocation: MapSettingsModel?,
) : OnMapReadyCallback {
  override fun onMapReady(googleMap: GoogleMap) {
    // Stored first; until this is set, createMarkerCoroutine adds no markers because
    // activity.googleMap is null.
    activity.googleMap = googleMap
    activity.setupMap()
    // The camera moves only when both the pending settings and their initialCoordinates are
    // non-null.
    if (pendingLocation != null) {
      if (pendingLocation.initialCoordinates != null) {
        BookingActivity.moveMapTo(activity, pendingLocation.initialCoordinates, pendingLocation.shouldSetDefaultZoom)
      }
    }
    val viewModel = activity.viewModel
    viewModel.loadJob = viewModel.viewModelScope.launch(
        Dispatchers.IO,
    ) { BookingUiStateCoroutine(viewModel)() }
  }
}
