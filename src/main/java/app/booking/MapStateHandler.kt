/*
 * Applies a MapModel event to the activity's Google map. First it sets the UI controls, style,
 * gestures, marker-click handling and location layers. If recentering is requested, it moves the
 * camera to fit every known point inside the activity's top and bottom paddings. Then it refreshes
 * the UI and syncs the markers and route arcs. Markers are kept only when a fragment is current
 * and it isn't the waiting-confirmation screen. The activity's previousRoutes field is shared
 * state: it lets the handler skip redrawing arcs while the routes stay unchanged.
 */
package app.booking

import geo.Coordinates
import app.map.marker.MapModel
import app.util.Event
import app.util.runIfBothNonNull
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.WaitingConfirmationFragment
import maps.MapCameraMoveListener

internal class MapStateHandler(private val activity: BookingActivity) :
    (Event<MapModel>) -> Unit {
    override fun invoke(event: Event<MapModel>) {
        // A null from take() ends handling at once, and the map and markers stay as they were.
        val mapModel: MapModel = event.take() ?: return
        // Each event turns off the toolbar, zoom, location button and compass and registers a new
        // camera listener. The map holds a single camera-move-started listener, so the new one
        // replaces the previous one.
        activity.googleMap?.let {
            val onMove = NotifyMapMoveStartedRef(activity.viewModel)
            val onMapMoved = MapCameraMoveAction(activity)
            it.uiSettings.isMapToolbarEnabled = false
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.uiSettings.isCompassEnabled = false
            it.setOnCameraMoveStartedListener(
                MapCameraMoveListener(
                    map = it, onCameraStarted = onMove,
                    cameraIdleCallback = onMapMoved
                )
            )
        }
        // The style is reloaded from the raw resource on every event. While googleMap is null,
        // every map call below is skipped.
        activity.googleMap?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                activity,
                R.raw.maps_style
            )
        )
        val mapSettings = mapModel.mapSettings
        activity.googleMap?.uiSettings?.setAllGesturesEnabled(mapSettings.gestureEnabled)
        if (mapSettings.mapMarkersClickable) {
            activity.googleMap?.setOnMarkerClickListener(activity.markerClickListener)
        } else {
            activity.googleMap?.setOnMarkerClickListener(activity.alternateMarkerClickListener)
        }
        // Turning this on needs location permission; without it the Maps SDK throws
        // SecurityException.
        activity.googleMap?.isMyLocationEnabled = mapSettings.currentLocationEnabled
        activity.googleMap?.isIndoorEnabled = mapSettings.isIndoorLevelPickerEnabled
        val shouldRecenter = mapSettings.shouldRecenter
        val viaMarkerInfoArray = mapModel.viaMarkers
        val destinationMarkerInfo = mapModel.destinationMarker
        val pickupMarkerInfo = mapModel.pickupMarker
        val driverMarkerInfo = mapModel.driverMarker
        if (shouldRecenter) {
            // collect every known point, skipping missing ones
            val coordinateList =
                mutableListOf<Coordinates>()
            mapModel.pickupPinCoordinates?.let { coordinateList.add(it) }
            pickupMarkerInfo?.position?.let { coordinateList.add(it) }
            destinationMarkerInfo?.position?.let { coordinateList.add(it) }
            viaMarkerInfoArray?.forEach {
                it.position?.let { coordinateList.add(it) }
            }
            driverMarkerInfo?.position?.let { coordinateList.add(it) }
            // build() is only reached with two or more points; the builder cannot build empty
            // bounds.
            val boundsBuilder = LatLngBounds.Builder()
            coordinateList.forEach {
                boundsBuilder.include(LatLng(it.latitude, it.longitude))
            }
            // Duplicates are not removed. If the pin and the pickup marker sit at the same spot,
            // they count as two points and take the bounds path.
            val coordinateSet = coordinateList
            if (coordinateSet.isNotEmpty()) {
                if (coordinateSet.size > 1) {
                    val screenHeight = activity.resources.displayMetrics.heightPixels
                    val screenWidth = activity.resources.displayMetrics.widthPixels
                    // inset the bounds by 40% of the screen width
                    val cameraPadding = (screenWidth * 0.4).toInt()
                    // The camera moves only when the inset is under half the visible height.
                    // Example: width 1080, height 2000, top 200, bottom 600 gives an inset of 432
                    // against (2000-200-600)/2 = 600, so the camera animates. With bottom 1000 the
                    // limit is 400, and neither the padding nor the camera changes.
                    if (cameraPadding < (screenHeight - activity.topPadding() - activity.bottomPadding()) / 2) {
                        activity.googleMap?.setPadding(
                            0,
                            activity.topPadding(),
                            0,
                            activity.bottomPadding()
                        )
                        activity.googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                boundsBuilder.build(),
                                cameraPadding
                            )
                        )
                    }
                } else {
                    // A single point cannot form bounds, so the activity zooms to that point and
                    // receives the shouldSetDefaultZoom flag as given.
                    val actualPoint = coordinateSet.first()
                    activity.googleMap?.setPadding(
                        0,
                        activity.topPadding(),
                        0,
                        activity.bottomPadding()
                    )
                    activity.zoomToPoint(actualPoint, mapSettings.shouldSetDefaultZoom)
                }
            }
        }
        activity.refreshUi()
        // Markers show only when a fragment is current and it isn't the waiting-confirmation
        // screen. A null fragment counts as hidden.
        val showMarkers =
            activity.currentFragment().let { currentFragment ->
                currentFragment != null && currentFragment !is WaitingConfirmationFragment
            }
        if (showMarkers) {
            // A changed driver icon wipes all markers and the whole map first, so no stale driver
            // icon survives. The markers are then re-added below, and the arcs redrawn.
            if (driverMarkerInfo?.hasIconChanged == true) {
                activity.previousRoutes = null
                activity.pickupMarker = null
                activity.destinationMarker = null
                activity.viaMarkers = null
                activity.setDriverMarker(null, null, null, false)
                activity.clearMarkers()
                activity.googleMap?.clear()
            }
            // These assignments run on every event that shows markers. With no driver marker,
            // setDriverMarker gets null for every argument.
            activity.pickupMarker = pickupMarkerInfo
            activity.destinationMarker = destinationMarkerInfo
            activity.viaMarkers = viaMarkerInfoArray
            activity.setDriverMarker(
                driverMarkerInfo?.position,
                driverMarkerInfo?.iconUrl,
                driverMarkerInfo?.bearing,
                driverMarkerInfo?.hasIconChanged
            )
            val previousRoutes = activity.previousRoutes
            val routes = mapModel.routes
            // Routes are compared with equals, so arcs are redrawn only when the route content
            // changes. Wiping the map sets previousRoutes to null, which forces a redraw on the
            // next event.
            if (routes != previousRoutes) {
                activity.previousRoutes = mapModel.routes
                activity.clearMarkers()
                // Each route is destructured into its start and end. Whenever the call returns
                // null, clearMarkers runs again.
                routes.forEach { (startRoute, endRoute) ->

                    runIfBothNonNull(
                        startRoute.position,
                        endRoute.position,
                        PickupDestinationArcDrawer(activity)
                    ) ?: activity.clearMarkers()
                }
            }
        } else {
            // The hidden case resets the same state as a driver icon change: it clears every
            // marker field and the route cache, then clears the map.
            activity.previousRoutes = null
            activity.pickupMarker = null
            activity.destinationMarker = null
            activity.viaMarkers = null
            activity.setDriverMarker(null, null, null, false)
            activity.clearMarkers()
            activity.googleMap?.clear()
        }
    }
}
