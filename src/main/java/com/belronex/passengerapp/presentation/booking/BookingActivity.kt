package com.belronex.passengerapp.presentation.booking

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.addressfield.AddressFieldDisplayMode
import app.booking.ActivityStateObserverCoroutine
import app.booking.BackStackChangeListener
import app.booking.BookingViewModel
import app.booking.HiltBookingActivity
import app.booking.MapReadyCallback
import app.booking.MapStateHandler
import app.booking.MarkerClickDispatcher
import app.booking.NavDestinationListener
import app.booking.PickupCoordinatesAction
import app.booking.SelectedStateHandler
import app.booking.pickup.DriverMapMarkerModel
import app.map.marker.AddressMapMarkerModel
import app.map.marker.MapMarker
import app.map.marker.ViaMapMarkerModel
import app.menu.EmptyMenuAction
import app.menu.compose.PassengerAppMenu
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.RideStateContent
import app.ui.binding.ActivityBookingBinding
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelFragment2
import com.belronex.passengerapp.presentation.BlockableBottomSheetBehaviour
import com.belronex.passengerapp.presentation.map.markers.DriverMapMarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import geo.Coordinates
import kotlinx.coroutines.launch
import app.booking.createMarkerCoroutine

/**
 * The booking screen: a map under a bottom sheet that hosts the booking flow's navigation graph.
 * The map draws what the view model's map models say: the pickup and destination markers and the
 * via stops as views laid over the map, the route arcs and the driver's marker on the map itself.
 */
class BookingActivity : HiltBookingActivity<BookingViewModel>() {

    lateinit var binding: ActivityBookingBinding

    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<View>

    /** Null until the map view hands its map over, see [MapReadyCallback]. */
    var googleMap: GoogleMap? = null

    /** Setting a marker model redraws the markers laid over the map. */
    var pickupMarker: AddressMapMarkerModel? = null
        set(value) {
            field = value
            refreshUi()
        }
    var destinationMarker: AddressMapMarkerModel? = null
        set(value) {
            field = value
            refreshUi()
        }
    var viaMarkers: List<ViaMapMarkerModel>? = null
        set(value) {
            field = value
            refreshUi()
        }

    /** The routes whose arcs are drawn, so that unchanged routes are not drawn again. */
    var previousRoutes: List<Pair<MapMarker, MapMarker>>? = null

    /** The driver's marker on the map. */
    var currentMarker: Marker? = null

    /** The markers of the drivers around the pickup, by driver id. */
    val driverMarkers: MutableMap<String?, Marker> = mutableMapOf()

    /** The arcs drawn between pickup and destination. */
    val arcPolygons: MutableList<Polygon> = mutableListOf()

    val driverMapMarkerFactory: Lazy<DriverMapMarkerOptions> = lazy { DriverMapMarkerOptions(this) }

    /** Markers that carry a click listener as their tag react to a click. */
    val markerClickListener: GoogleMap.OnMarkerClickListener = MarkerClickDispatcher()

    /** While markers are not clickable, a click is consumed and does nothing. */
    val alternateMarkerClickListener: GoogleMap.OnMarkerClickListener =
        GoogleMap.OnMarkerClickListener { true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking)
        binding.lifecycleOwner = this
        binding.mapView.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        bottomSheetBehaviour =
            BottomSheetBehavior.from(binding.bottomSheet) as BlockableBottomSheetBehaviour<View>

        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))
        bottomSheetBehaviour.addBottomSheetCallback(SheetCallback())
        navHostFragment()?.navController?.addOnDestinationChangedListener(NavDestinationListener(this))

        val mapStateHandler = MapStateHandler(this)
        viewModel.mapStateEvent.observe(this) { mapStateHandler(it) }
        viewModel.markerEvent.observe(this, SelectedStateHandler(this))
        // A new pickup with no destination yet: the vehicles around it are polled for the map.
        viewModel.pickupEnabledEvent.observe(this, PickupCoordinatesAction(this))
        // The pickup screen finished its step: the sheet opens as the screen now wants it.
        viewModel.navigationEvent.observe(this) { event ->
            if (event.take() != null) currentFragment()?.let { renderBottomSheetState(it.widthMode) }
        }
        viewModel.initialLocation.observe(this) { event ->
            event.take()?.let { initialMapState ->
                binding.mapView.getMapAsync(MapReadyCallback(this, initialMapState.mapSettings))
            }
        }
        lifecycleScope.launch {
            ActivityStateObserverCoroutine(this@BookingActivity)()
        }

        // The side menu: its button over the map opens the drawer that rises over the screen; a
        // choice in the menu closes it.
        binding.menuButton.setContent { PassengerAppTheme { RideStateContent(menuViewModel.accessibilityItem) } }
        ActivityCompat.requireViewById<ComposeView>(this, R.id.activity_booking_menu).setContent {
            PassengerAppTheme { PassengerAppMenu(menuViewModel) {} }
        }
        menuViewModel.navigationEvent.observe(this) { event ->
            event.take()?.let { menuViewModel.flagState.value = it == EmptyMenuAction }
        }
        menuViewModel.initMenuItems()

        // The flow opens where its navigation parameters say (a ride to follow, a ride to rate …).
        viewModel.loadScreen()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The menu's header shows the profile as it is now.
        menuViewModel.refresh()
        // The screen as it is now: vehicles around, a prebooking whose payment is to be authorized.
        viewModel.refresh()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Hands a result on to the screen on top of the nav host, as HistoryActivity does: the card
     * processor's relay screen, started on this activity, answers the payment authorization.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)
            ?.childFragmentManager?.fragments?.lastOrNull()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called once the map is stored: the map keeps clear of the views above and below it, and the
     * markers laid over it follow the camera.
     */
    fun setupMap() {
        googleMap?.let { map ->
            map.setPadding(0, topPadding(), 0, bottomPadding())
            map.setOnCameraMoveListener { refreshUi() }
            map.setOnCameraIdleListener { refreshUi() }
        }
        refreshUi()
    }

    /** The height of the buttons at the top of the screen, which the map keeps clear of. */
    fun topPadding(): Int = binding.topElements.bottom

    /** The part of the screen that the bottom sheet covers when collapsed. */
    fun bottomPadding(): Int = bottomSheetBehaviour.peekHeight

    /**
     * Centres the map on [point]; with [shouldSetDefaultZoom] the camera also goes to the street
     * level zoom, otherwise it keeps its zoom. Without a map (not ready yet) nothing moves.
     */
    fun zoomToPoint(point: Coordinates, shouldSetDefaultZoom: Boolean) {
        val map = googleMap ?: return
        val target = LatLng(point.latitude, point.longitude)
        val update = if (shouldSetDefaultZoom) {
            CameraUpdateFactory.newLatLngZoom(target, DEFAULT_ZOOM)
        } else {
            CameraUpdateFactory.newLatLng(target)
        }
        map.animateCamera(update)
    }

    /**
     * Lays the pickup and destination markers and the via stops over their positions on the map;
     * a marker without a position, or hidden by its model, is not shown. Without a map nothing is
     * shown.
     */
    fun refreshUi() {
        if (!::binding.isInitialized) return
        val projection = googleMap?.projection
        placeOverMap(binding.pickupMarker, pickupMarker?.takeIf { it.isVisible }?.position, projection)
        placeOverMap(binding.destinationMarker, destinationMarker?.takeIf { it.isVisible }?.position, projection)
        val vias = viaMarkers.orEmpty()
        for (index in 0 until binding.viaMarkers.childCount) {
            placeOverMap(binding.viaMarkers.getChildAt(index), vias.getOrNull(index)?.position, projection)
        }
    }

    private fun placeOverMap(view: View, position: Coordinates?, projection: com.google.android.gms.maps.Projection?) {
        if (position == null || projection == null) {
            view.visibility = View.GONE
            return
        }
        val point: Point = projection.toScreenLocation(LatLng(position.latitude, position.longitude))
        // The marker's tip, at the middle of its bottom edge, stands on the point.
        view.x = point.x - view.width / 2f
        view.y = point.y - view.height.toFloat()
        view.visibility = View.VISIBLE
    }

    /** The screen of the booking flow that shows in the sheet, or null before the first one. */
    fun currentFragment(): BaseViewModelFragment2<*>? =
        navHostFragment()?.childFragmentManager?.primaryNavigationFragment as? BaseViewModelFragment2<*>

    private fun navHostFragment(): NavHostFragment? =
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as? NavHostFragment

    /**
     * Shows the driver at [position], turned to [bearing], with the vehicle icon at [iconUrl]. A
     * null position removes the driver's marker. An existing marker is moved unless its icon
     * changed, otherwise a new marker replaces it once its icon is loaded. Without a map no marker
     * is made.
     */
    fun setDriverMarker(position: Coordinates?, iconUrl: String?, bearing: Float?, hasIconChanged: Boolean?) {
        if (position == null) {
            currentMarker?.remove()
            currentMarker = null
            return
        }
        val marker = currentMarker
        if (marker != null && hasIconChanged != true) {
            marker.position = LatLng(position.latitude, position.longitude)
            bearing?.let { marker.rotation = it }
            return
        }
        if (googleMap == null) return
        lifecycleScope.launch {
            createMarkerCoroutine(this@BookingActivity, position, bearing, iconUrl)
        }
    }

    /**
     * Shows the drivers around the pickup that [model] lists: a driver no longer listed loses its
     * marker, a shown one moves to its new position and bearing, a new one (or one whose icon
     * changed) gets a marker once its icon is loaded. Without a map nothing is shown.
     */
    fun showDrivers(model: DriverMapMarkerModel) {
        val map = googleMap ?: return
        val drivers = model.driversToUpdate.filter { it.position != null }
        val shown = drivers.map { it.id }.toSet()
        driverMarkers.keys.filter { it !in shown }.forEach { driverMarkers.remove(it)?.remove() }
        for (driver in drivers) {
            val position = driver.position ?: continue
            val marker = driverMarkers[driver.id]
            if (marker != null && !driver.hasIconChanged) {
                marker.position = LatLng(position.latitude, position.longitude)
                driver.bearing?.let { marker.rotation = it }
                continue
            }
            lifecycleScope.launch {
                val options = driverMapMarkerFactory.value
                    .createDriverMapMarkerOptions(this@BookingActivity, position, driver.bearing, driver.iconUrl)
                options?.let { map.addMarker(it) }?.let { driverMarkers.put(driver.id, it)?.remove() }
            }
        }
    }

    /** Removes the route arcs from the map. */
    fun clearMarkers() {
        arcPolygons.forEach { it.remove() }
        arcPolygons.clear()
    }

    /** Opens or closes the bottom sheet for the address field's display mode. */
    fun renderBottomSheetState(mode: AddressFieldDisplayMode) {
        bottomSheetBehaviour.isHideable = mode == AddressFieldDisplayMode.HIDDEN
        bottomSheetBehaviour.state = when (mode) {
            AddressFieldDisplayMode.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            AddressFieldDisplayMode.COLLAPSED, AddressFieldDisplayMode.WRAP -> BottomSheetBehavior.STATE_COLLAPSED
            AddressFieldDisplayMode.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Leaves the screen that shows in the sheet; on the flow's first screen this closes the booking
     * screen. [result], when given, is handed to the screen below.
     */
    fun closeCurrentScreen(result: Bundle?) {
        val navController = navHostFragment()?.navController
        if (navController == null || navController.previousBackStackEntry == null) {
            finish()
            return
        }
        result?.let { navController.previousBackStackEntry?.savedStateHandle?.set(CLOSE_RESULT, it) }
        navController.popBackStack()
    }

    /** Titles the window for the screen now in the sheet: [title], or with null the label of the flow's current destination. */
    fun updateToolbar(title: CharSequence?) {
        setTitle(title ?: navHostFragment()?.navController?.currentDestination?.label)
    }

    /**
     * Hands the sheet's position to the screen in it, from 0 (collapsed) to 1 (expanded); a sheet
     * that settles collapsed or expanded hands over that end.
     */
    private inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            currentFragment()?.onBottomSheetSlide(slideOffset.coerceIn(0f, 1f))
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> currentFragment()?.onBottomSheetSlide(1f)
                BottomSheetBehavior.STATE_COLLAPSED -> currentFragment()?.onBottomSheetSlide(0f)
            }
        }
    }

    companion object {
        private const val DEFAULT_ZOOM = 16f
        private const val CLOSE_RESULT = "close_result"

        /** The screens that open the flow, which show no back button. */
        val topLevelDestinations: Set<Int> = setOf(R.id.nav_graph_booking_pickup_address)

        @JvmStatic
        fun moveMapTo(activity: BookingActivity, coordinates: Coordinates, shouldSetDefaultZoom: Boolean) {
            activity.zoomToPoint(coordinates, shouldSetDefaultZoom)
        }
    }
}
