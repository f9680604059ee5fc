/*
 * Drives the booking map screen by turning the current DomainBooking and the device location into
 * LiveData and StateFlow values that the screen observes. At start-up, requestQuote asks
 * quoteFetcher for a location. fetchLocationForCoordinates then resolves that location into
 * bookingState.pickup, and applyBookingState chooses a MapModel, which updateMapEvent posts on
 * mapStateEvent. The mutable bookingState, shouldRecenter and isInitializing are shared by every
 * path, and each long-running step is kept in a Job field so that a newer call can cancel the
 * older one. The companion functions take the view model as an argument, run on IO and switch to
 * Main only where a LiveData value is set directly.
 */
package app.booking

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.actions.ActionHandler
import app.actions.OnCenterRequestedAction
import app.actions.OnLocationRequestedAction
import app.actions.OnTimeoutAction
import app.addressfield.AddressFieldDisplayMode
import app.addressfield.BlankFieldType as DestinationFieldType
import app.addressfield.NoneFieldType as PickupFieldType
import app.addressresolver.AddressResolver
import app.addressresolver.AddressResolverImpl
import navigation.flow.FlowNavigator as AnalyticsTracker
import app.ui.BaseViewModel
import app.ui.getStringResource
import app.booking.pickup.DriverMapMarkerModel as DriversAroundMeModel
import app.booking.pickup.DriversAroundMeViewModel
import app.booking.pickup.DriversAroundMeViewModelImpl
import app.booking.BookingStateOne as PickupLocatedEvent
import app.booking.BookingStateThree as LocationUnavailableEvent
import app.booking.NoneState as LocationDisabledEvent
import app.booking.BookingStateTwo as LocationFailedEvent
import app.booking.ImageLoaderProvider as NoCarsEvent
import app.booking4.BookingActionUseCase
import app.booking4.BookingActionUseCaseImpl
import app.booking.placement.BookingPlacementState
import booking2.BookingRepository
import booking2.BookingRepositoryImpl
import peldetro.BookingsInProgressUseCase
import peldetro.FetchBookingsInProgressUseCaseImpl as BookingsInProgressUseCaseImpl
import usecase.GetNavigationParamsUseCase as ViewModelDependencies
import historysync.HistorySyncUseCase as DestinationFlow
import historysync.HistorySyncUseCase as DestinationFlowImpl
import androidx.lifecycle.viewModelScope
import app.domain.DomainEta
import app.errors.GenericErrorEvent
import app.favorites.FavoritesRepository
import app.favorites.FavoritesRepositoryImpl
import app.formatting.UiUtils.isActiveTrip
import geo.Coordinates
import app.geometry.calculateBearing
import app.quote.QuoteStatus as Status
import belrevo.PrebookingAuthorizationUseCase as LocationServices
import app.locationtracker.LocationTrackerUseCase
import app.locationtracker.LocationTrackerUseCaseImpl
import app.map.marker.AddressMapMarkerModel
import app.map.marker.MapMarkerOnClickListener
import app.map.marker.MapMarkerChipEtaModel
import app.map.marker.MapMarkerChipPrebookingModel
import app.map.marker.MapMarker as MapMarkerModel
import app.map.marker.MapModel
import app.map.marker.MapSettingsModel
import app.map.marker.MarkerDirection
import app.map.marker.MarkerType
import app.map.marker.DriverMarkerModel as VehicleMapMarkerModel
import app.map.marker.ViaMapMarkerModel
import app.map.state.InitialMapState
import app.analytics4.TrackAnalyticsEventUseCase as PickupFlow
import app.analytics4.TrackEventDelegateUseCaseImpl as PickupFlowImpl
import app.quote.QuoteFetcher
import app.quote.QuoteFetcher as QuoteFetcherImpl
import app.rides.RidesRepository
import app.rides.RidesRepositoryImpl
import app.toolbar.BadgeModel
import app.toolbar.BannerModel
import app.toolbar.ChipModel
import app.toolbar.DrawableResourceImageModel
import app.util.Event
import app.util.runIfBothNonNull
import app.vehicle.VehicleFlow
import app.vehicle.VehicleFlowImpl
import app.vehicletypes.VehicleTypesFlow
import app.vehicletypes.VehicleTypesFlowImpl
import booking.model.BookingStatus2 as BookingStatus
import booking.model.DomainBooking
import booking.model.DomainDriver as Driver
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.address.DomainAddress
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.Status as ActionResult
import state.Result

/**
 * The constructor takes concrete implementations, and the fields below re-expose each one as its
 * interface or function type; only analytics and locationServices are kept directly as properties,
 * while application, dependencies and actionHandler go to BaseViewModel.
 */
class BookingViewModel(
    application: Application,
    dependencies: ViewModelDependencies,
    actionHandler: ActionHandler,
    driversAroundMeViewModel: DriversAroundMeViewModelImpl,
    bookingsInProgressUseCase: BookingsInProgressUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    bookingActionUseCase: BookingActionUseCaseImpl,
    locationTrackerUseCase: LocationTrackerUseCaseImpl,
    quoteFetcher: QuoteFetcherImpl,
    addressResolver: AddressResolverImpl,
    favoritesRepository: FavoritesRepositoryImpl,
    ridesRepository: RidesRepositoryImpl,
    onLocationRequested: OnLocationRequestedAction,
    onCenterRequested: OnCenterRequestedAction,
    onTimeout: OnTimeoutAction,
    vehicleFlow: VehicleFlowImpl,
    vehicleTypesFlow: VehicleTypesFlowImpl,
    pickupFlow: PickupFlowImpl,
    destinationFlow: DestinationFlowImpl,
    val analytics: AnalyticsTracker,
    val locationServices: LocationServices,
) : BaseViewModel(application, dependencies, actionHandler) {

    /**
     * Set to true by resetLoading when a ride with a driver is reset, and back to false by
     * onCenterLocationRequested; map settings pass its negation, so while it is true the driver
     * maps are built with shouldRecenter = false.
     */
    var shouldRecenter = false
    /**
     * The ETA minutes of the last finished vehicleFlow fetch; each fetchLocationForCoordinates
     * call clears it to null before starting a new fetch.
     */
    var lastEstimate: Int? = null
    /**
     * The pending post of a map model; updateMapEvent cancels it, so only the newest model is
     * posted when an older one has not run yet.
     */
    var updateMapJob: Job? = null
    var locationJob: Deferred<Unit>? = null
    /**
     * Holds the vehicleFlow ETA fetch of fetchLocationForCoordinates; a newer call or resetLoading
     * cancels it.
     */
    var addressJob: Deferred<Unit>? = null
    var loadJob: Job? = null
    /**
     * Holds the address lookup of fetchLocationForCoordinates; a newer call or resetLoading
     * cancels it before it resolves.
     */
    var coordinatesJob: Job? = null

    val driversAroundMeViewModel: DriversAroundMeViewModel = driversAroundMeViewModel
    val bookingsInProgressUseCase: BookingsInProgressUseCase = bookingsInProgressUseCase
    val bookingRepository: BookingRepository = bookingRepository
    val bookingActionUseCase: BookingActionUseCase = bookingActionUseCase
    val locationTrackerUseCase: LocationTrackerUseCase = locationTrackerUseCase
    val quoteFetcher: QuoteFetcher = quoteFetcher
    val addressResolver: AddressResolver = addressResolver
    val favoritesRepository: FavoritesRepository = favoritesRepository
    val ridesRepository: RidesRepository = ridesRepository
    /**
     * The action objects are stored as plain function types, so they are invoked here as
     * functions.
     */
    val onLocationRequested: () -> Unit = onLocationRequested
    val onCenterRequested: () -> Unit = onCenterRequested
    val onTimeout: suspend () -> Unit = onTimeout
    val vehicleFlow: VehicleFlow<DomainEta> = vehicleFlow
    val vehicleTypesFlow: VehicleTypesFlow<DomainEta> = vehicleTypesFlow
    val pickupFlow: PickupFlow = pickupFlow
    val destinationFlow: DestinationFlow = destinationFlow

    /**
     * Mutable and shared: fetchLocationForCoordinates writes its pickup, updateAddressState resets
     * its isPickupConfirmed flag, and every map refresh reads it.
     */
    var bookingState = DomainBooking()
    val sheetExpanded = MutableLiveData<Boolean>()
    val passengerCount = MutableLiveData<Int>()
    val isMapLoading = MutableLiveData<Boolean>()
    val isProgressVisible = MutableLiveData<Boolean>()
    val pickupAddressText = MutableLiveData<String>().apply { value = "" }
    val isPickupEmpty = MutableLiveData<Boolean>()
    /**
     * Set to true after requestQuote gets a location and to false when it fails; it becomes
     * currentLocationEnabled in the driver-found map and in the map for an incomplete route.
     */
    val isRequestingRide = MutableLiveData<Boolean>()
    val isInCoverage = MutableLiveData<Boolean>()

    val sheetButton = MutableLiveData<ChipModel?>()
    val locateMeButton = MutableLiveData<ChipModel?>()
    val infoBanner = MutableLiveData<BadgeModel>()

    val pickupScreenEvent = MutableLiveData<Event<PickupSearchEvent>>()
    val destinationScreenEvent = MutableLiveData<Event<PickupSearchEvent>>()
    val rideStateEvent = MutableLiveData<Event<BaseState>>()
    val mapStateEvent = MutableLiveData<Event<MapModel>>()
    /**
     * Uses the same LiveData instance as driversAroundMeViewModel, so markers that view model
     * posts reach this screen's observers with no copy step.
     */
    val markerEvent: MutableLiveData<Event<DriversAroundMeModel>> = driversAroundMeViewModel.markerLiveData
    val locationHelper = DriversGetterRef(driversAroundMeViewModel)

    val pickupMarkerState = MutableLiveData<ChipModel?>()
    val destinationMarkerState = MutableLiveData<ChipModel?>()
    val centerButton = MutableLiveData<ChipModel?>()
    val initialLocation = MutableLiveData<Event<InitialMapState>>()

    val showErrorEvent = MutableLiveData<Event<GenericErrorEvent>>()
    val noCarsEvent = MutableLiveData<Event<NoCarsEvent>>()
    val markerClickEvent = MutableLiveData<Event<OnMarkerSelectedEvent>>()
    val addressSelectEvent = MutableLiveData<Event<Holder>>()
    val pickupEnabledEvent = MutableLiveData<Event<PickupUpdatedEvent>>()

    /**
     * Each of the six sources recomputes the whole marker model through updateScreenState(null),
     * so the sheet state falls back to the current sheetExpanded value.
     */
    val screenState = MediatorLiveData<AddressMapMarkerModel>().apply {
        addSource(pickupAddressText) { updateScreenState(null) }
        addSource(passengerCount) { updateScreenState(null) }
        addSource(sheetExpanded) { updateScreenState(null) }
        addSource(isProgressVisible) { updateScreenState(null) }
        addSource(isPickupEmpty) { updateScreenState(null) }
        addSource(isMapLoading) { updateScreenState(null) }
    }
    /**
     * Stays null until an address that is not a plus code resolves, which sets it to WRAP; while
     * it is HIDDEN, refreshMapState does nothing.
     */
    val sheetStateFlow = MutableStateFlow<AddressFieldDisplayMode?>(null)
    /**
     * True until the first requestQuote of init returns; while it is true, updateScreenState
     * always reports the sheet as not expanded.
     */
    val isInitializing = AtomicBoolean(true)

    /** The tip after the trip, which the screen's start offers for the last finished ride. */
    val tipPostTripUseCase = TipPostTripUseCase(destinationFlow, analytics)

    init {
        // Posted before any lookup so the map has a starting camera even if the location request
        // is slow or fails.
        initialLocation.postValue(Event(createInitialLocation()))
        // isInitializing is cleared only after requestQuote returns, but the address and ETA
        // lookups that requestQuote starts run in their own jobs and can still be running at that
        // point.
        viewModelScope.launch(Dispatchers.IO) {
            requestQuote(this@BookingViewModel, false, false)
            isInitializing.set(false)
        }
        // After the first look-up: a ride in progress is followed again, or the last one tipped.
        viewModelScope.launch(Dispatchers.IO) { ViewModelInitCoroutine(this@BookingViewModel)() }
    }

    override fun refresh() {
        // clearErrors resets the status first, so the screen leaves its error state while the
        // count reloads.
        clearErrors()
        viewModelScope.launch(Dispatchers.IO) {
            showVehicleCount(this@BookingViewModel, fetchNearbyVehicles(this@BookingViewModel))
        }
        // This is the same condition that fetchLocationForCoordinates posts as
        // canShowDriversAroundMe: a pickup is set and no destination is set yet.
        if (bookingState.pickup != null && bookingState.destination == null) {
            driversAroundMeViewModel.refresh()
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Only when a prebooking needs authorization is the prompt shown, and only after a
            // three-second delay; if the view model is cleared first, viewModelScope cancels the
            // delay and the prompt never appears.
            if (!locationServices.doWeHavePrebookingThatNeedsAuthorization()) return@launch
            delay(3000)
            locationServices.showPrebookingAuthorization()
        }
    }

    fun createInitialLocation(): InitialMapState {
        // Both values come from string resources; text that does not parse, such as "abc", becomes
        // null.
        val coordinates = arrayOf(
            getStringResource(R.string.latitude).toDoubleOrNull(),
            getStringResource(R.string.longitude).toDoubleOrNull(),
        )
        // filterNotNull keeps the array order, so values[0] is the latitude and values[1] is the
        // longitude.
        if (coordinates.all { it != null }) {
            val values = coordinates.filterNotNull()
            val position = Coordinates(values[0], values[1])
            return InitialMapState(MapSettingsModel(shouldSetDefaultZoom = true, initialCoordinates = position))
        }
        // With either value missing, the map gets no settings, so it keeps its own default camera.
        return InitialMapState(null)
    }

    fun reload() {
        clearErrors()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            showVehicleCount(this@BookingViewModel, fetchNearbyVehicles(this@BookingViewModel))
        }
    }

    fun refreshMapState() {
        // A HIDDEN sheet skips the redraw entirely, so a map model is built only while the address
        // field is shown.
        if (sheetStateFlow.value != AddressFieldDisplayMode.HIDDEN) {
            applyBookingState(bookingState, updateAddress = false, booking = null)
        }
    }

    /**
     * The booking sheet was collapsed to a new peek height: it no longer counts as expanded, and
     * the map applies the booking's state again over the area the sheet leaves visible.
     */
    fun onPeekHeightChanged() {
        sheetExpanded.postValue(false)
        refreshMapState()
    }

    fun refreshLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            requestQuote(this@BookingViewModel, false, false)
        }
    }

    fun fetchLocationForCoordinates(
        latitude: Double,
        longitude: Double,
        isPickup: Boolean,
        needsResolvedName: Boolean,
        clearState: Boolean,
    ) {
        // Cancelling the earlier lookup and then waiting 500 ms inside the new job debounces the
        // lookups: after several calls within half a second, only the last one reaches
        // addressResolver.
        coordinatesJob?.cancel()
        val coordJob = viewModelScope.launch(Dispatchers.IO) {
            // Shows progress and the empty-pickup state while the address resolves; no label is
            // passed, so the old text stays.
            updateAddressState(null, true)
            delay(500)
            val result = addressResolver(latitude, longitude)
            if (result is Result.Success) {
                val address = result.data
                // For a plus code, the stored pickup keeps the resolved coordinates but takes the
                // unnamed-road text as its description, and sheetStateFlow is left unchanged.
                if (address.isPlusCode) {
                    bookingState.pickup = address.copy(
                        description = getStringResource(R.string.pickup_address_unnamed_road)
                    )
                } else {
                    bookingState.pickup = address
                    val displayMode = AddressFieldDisplayMode.WRAP
                    // sheetStateFlow is assigned from a Main coroutine instead of the IO job this
                    // code runs in.
                    viewModelScope.launch(Dispatchers.Main) {
                        sheetStateFlow.value = displayMode
                    }
                }
                // Tells the screen whether drivers around me may show: this is true only while the
                // booking has a pickup and no destination.
                pickupEnabledEvent.postValue(
                    Event(
                        PickupUpdatedEvent(
                            canShowDriversAroundMe = bookingState.pickup != null &&
                                bookingState.destination == null
                        )
                    )
                )

                // With needsResolvedName set, the map shows the stored pickup at the resolver's
                // coordinates. Otherwise the map gets a copy placed at the exact requested point,
                // and bookingState itself keeps the resolver's coordinates.
                if (needsResolvedName) {
                    applyBookingState(bookingState, isPickup, null)
                } else {
                    // isPickup is passed on as applyBookingState's updateAddress, which decides
                    // shouldSetDefaultZoom for an incomplete route.
                    val resolved = address.copy(coordinates = Coordinates(latitude, longitude))
                    applyBookingState(bookingState.copy(pickup = resolved), isPickup, null)
                }

                // The label is read back from bookingState, so a plus-code address shows the
                // unnamed-road text rather than the raw code.
                val label: String? = bookingState.pickup?.description
                updateAddressState(label, false)
                // Runs bookingActionUseCase with the booking after its pickup has been replaced.
                bookingActionUseCase.execute(bookingState)
            } else {
                // Any non-Success result ends loading with the empty-state label and starts
                // locationTrackerUseCase.
                updateAddressState(getStringResource(R.string.pickup_address_empty_state_label), false)
                locationTrackerUseCase.execute()
            }
        }
        coordinatesJob = coordJob
        // A failure that is not a cancellation posts the generic error event; a job cancelled by a
        // newer lookup or by resetLoading posts nothing.
        coordJob.invokeOnCompletion { cause ->
            if (cause != null && cause !is CancellationException) showErrorEvent.postValue(Event(GenericErrorEvent))
        }

        // eta is local to this call, so a cancelled older fetch cannot write into a newer call's
        // value.
        var eta: DomainEta? = null
        lastEstimate = null
        addressJob?.cancel()
        // The ETA fetch runs in parallel with the address lookup, using the requested coordinates
        // rather than the resolved ones.
        val addrJob = viewModelScope.async(Dispatchers.IO) {
            eta = vehicleFlow.fetch(Coordinates(latitude, longitude))
        }
        addressJob = addrJob
        // The handler also runs on failure or cancellation; eta is then still null, so
        // lastEstimate and passengerCount are posted as null.
        addrJob.invokeOnCompletion {
            lastEstimate = eta?.etaMinutes
            passengerCount.postValue(lastEstimate)
        }
    }

    /**
     * Builds the driver marker from the driver now and the driver of the previous booking, whose
     * position gives the heading.
     */
    fun buildBookingDetails(driver: Driver?, vehicle: Driver?): VehicleMapMarkerModel {
        val coordinates = driver?.currentPosition?.coordinates
        val previousCoordinates = vehicle?.currentPosition?.coordinates
        // A bearing is computed only when the driver has moved and has a position. For example, if
        // calculateBearing from the current position to the previous one returns 90, the bearing
        // is 270.0; if it returns null, the bearing is null.
        val bearing: Float? = if (coordinates != previousCoordinates && coordinates != null) {
            calculateBearing(coordinates, previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        val vehicleId = driver?.id
        // The icon is flagged as changed only when the driver id differs both from the previous
        // booking's driver and from the driver marker of the model last set on mapStateEvent. For
        // example, driver b replacing a on a map showing a gives true, and two null ids give
        // false.
        val animate = driver?.id != vehicle?.id &&
            mapStateEvent.value?.content?.driverMarker?.id != driver?.id
        return VehicleMapMarkerModel(
            position = coordinates,
            bearing = bearing,
            id = vehicleId,
            hasIconChanged = animate,
        )
    }

    fun openPickupSearch() {
        pickupScreenEvent.postValue(Event(PickupSearchEvent))
    }

    /**
     * Cancels every lookup job and shows the loading state again; shouldRecenter is raised only
     * when isPeldeTro is true and the booking has a driver.
     */
    fun resetLoading(isPeldeTro: Boolean) {
        locationJob?.cancel()
        addressJob?.cancel()
        coordinatesJob?.cancel()
        updateAddressState(null, true)
        if (isPeldeTro && bookingState.driver != null) shouldRecenter = true
    }

    /**
     * Chooses one map model from the booking, in a fixed order: a booking with a driver goes by
     * status, then a placed booking without a driver, then a booking missing pickup or
     * destination, and last a complete route that is not placed. booking is the previous booking
     * and supplies the old driver position for the heading; updateAddress only affects the zoom of
     * an incomplete route.
     */
    fun applyBookingState(bookingState: DomainBooking, updateAddress: Boolean, booking: DomainBooking?) {
        // The locate-me button is hidden first; only the branches that call setLocateMeButton
        // again show it.
        setLocateMeButtonVisible(false)
        // The car chip on the destination marker appears only for an active trip, and tapping it
        // re-centers through onCenterLocationRequested.
        destinationMarkerState.postValue(
            when {
                isActiveTrip(bookingState) -> ChipModel(
                    image = DrawableResourceImageModel(null, R.drawable.ic_new_car),
                    onClick = { onCenterLocationRequested() },
                )
                else -> null
            }
        )

        val driver = bookingState.driver
        val handled = when {
            driver != null -> {
                // Statuses are matched by their position in BookingStatus
                when (bookingState.status?.ordinal) {
                    // Statuses at ordinals 4, 10 and 5 get the driver-found map, with the pickup
                    // marker, its ETA and the driver, plus a re-center button.
                    4, 10, 5 -> {
                        sheetExpanded.postValue(false)
                        updateScreenState(false)
                        updateMapEvent(buildDriverFoundState(bookingState, booking))
                        setLocateMeButton(true, ::onCenterLocationRequested)
                    }
                    // At ordinal 6 the map shows the destination marker instead of the pickup. Its
                    // side is taken relative to the driver's current position, and gestures stay
                    // enabled.
                    6 -> {
                        sheetExpanded.postValue(false)
                        updateScreenState(false)
                        // shouldRecenter is inverted here, as in buildDriverFoundState, so a reset
                        // ride keeps the camera where it is until the center chip is tapped.
                        val settings = MapSettingsModel(
                            currentLocationEnabled = false,
                            shouldSetDefaultZoom = false,
                            gestureEnabled = true,
                            shouldRecenter = !shouldRecenter,
                        )
                        val destinationMarker = buildMarker(
                            MarkerType.DESTINATION,
                            findMarkerSide(bookingState.destination?.coordinates, driver.currentPosition?.coordinates),
                            bookingState.destination,
                            isExpanded = true,
                        )
                        val driverMarker = buildBookingDetails(driver, booking?.driver)
                        updateMapEvent(
                            Event(
                                MapModel(
                                    mapSettings = settings,
                                    destinationMarker = destinationMarker,
                                    driverMarker = driverMarker,
                                )
                            )
                        )
                        setLocateMeButton(true, ::onCenterLocationRequested)
                    }
                    else -> {
                        // Any other status with a driver shows the route without recentering and
                        // with no locate-me button.
                        sheetExpanded.postValue(false)
                        updateScreenState(false)
                        setLocateMeButtonVisible(false)
                        updateMapEvent(buildRouteState(bookingState, false))
                    }
                }
                // Any booking with a driver ends here, whatever its status, so the branches below
                // only see bookings without a driver.
                true
            }
            else -> false
        }
        if (handled) return

        // A placed booking without a driver shows the driver-found layout only when its status is
        // DRIVER_NOT_FOUND; any other status shows the plain route.
        if (bookingState.bookingId != null) {
            sheetExpanded.postValue(false)
            updateScreenState(false)
            if (bookingState.status == BookingStatus.DRIVER_NOT_FOUND) {
                updateMapEvent(buildDriverFoundState(bookingState, booking))
            } else {
                updateMapEvent(buildRouteState(bookingState, false))
            }
            return
        }

        // While pickup or destination is missing, the sheet expands and the map shows only the
        // pickup pin, with locate-me available.
        if (bookingState.pickup == null || bookingState.destination == null) {
            sheetExpanded.postValue(true)
            updateScreenState(true)
            setLocateMeButtonVisible(true)
            // shouldSetDefaultZoom follows updateAddress, so a pickup lookup passes true and
            // zooms, while a plain redraw keeps the user's zoom.
            val settings = MapSettingsModel(
                currentLocationEnabled = isRequestingRide.value ?: false,
                shouldSetDefaultZoom = updateAddress,
                gestureEnabled = true,
            )
            updateMapEvent(
                Event(
                    MapModel(
                        mapSettings = settings,
                        pickupPinCoordinates = bookingState.pickup?.coordinates,
                    )
                )
            )
            return
        }

        // A complete route that is not placed yet is drawn with recentering on, so both ends and
        // any vias come into view.
        sheetExpanded.postValue(false)
        updateScreenState(false)
        updateMapEvent(buildRouteState(bookingState, true))
    }

    /**
     * Clearing shouldRecenter before the redraw makes the next driver map ask the camera to
     * recenter.
     */
    private fun onCenterLocationRequested() {
        shouldRecenter = false
        applyBookingState(bookingState, updateAddress = false, booking = null)
    }

    /**
     * The coroutine runs on IO while the selection event is posted at once, so the field choice
     * reaches the screen without waiting for it.
     */
    private fun onPickupMarkerClicked() {
        viewModelScope.launch(Dispatchers.IO) { PickupMarkerClickCoroutine(this@BookingViewModel)() }
        markerClickEvent.postValue(Event(OnMarkerSelectedEvent(PickupFieldType)))
    }

    private fun onDestinationMarkerClicked() {
        viewModelScope.launch(Dispatchers.IO) { DestinationMarkerCoroutine(this@BookingViewModel).run() }
        markerClickEvent.postValue(Event(OnMarkerSelectedEvent(DestinationFieldType)))
    }

    /**
     * The visible button's tap runs refreshLocation, which requests a new quote and location.
     */
    private fun setLocateMeButtonVisible(visible: Boolean) {
        setLocateMeButton(visible) { refreshLocation() }
    }

    /**
     * Posting null hides the button; any other value shows the crosshair chip with the given tap
     * action.
     */
    fun setLocateMeButton(visible: Boolean, listener: () -> Unit) {
        val result = if (visible) {
            val desc = getStringResource(R.string.pickup_screen_button_locateMe_accessibility)
            ChipModel(image = DrawableResourceImageModel(desc, R.drawable.ic_crosshair), onClick = listener)
        } else null
        locateMeButton.postValue(result)
    }

    /**
     * Marks the map as loading when a pickup screen opens; [updateAddressState] clears it once the
     * address is known.
     */
    fun startLoading() {
        isMapLoading.postValue(true)
    }

    /**
     * Called with isLoading = true when a lookup starts and with false when it ends. It always
     * clears map loading and resets isPickupConfirmed, so any address change needs a new
     * confirmation. A null label keeps the current text.
     */
    fun updateAddressState(label: String?, isLoading: Boolean) {
        isMapLoading.postValue(false)
        bookingState.isPickupConfirmed = false
        isProgressVisible.postValue(isLoading)
        isPickupEmpty.postValue(isLoading)
        if (label != null) pickupAddressText.postValue(label)
    }

    /**
     * The post runs in a Main coroutine; cancelling the previous one drops a model that was not
     * posted yet.
     */
    fun updateMapEvent(markerModel: Event<MapModel>) {
        updateMapJob?.cancel()
        updateMapJob = viewModelScope.async(Dispatchers.Main) {
            mapStateEvent.postValue(markerModel)
        }
    }

    /**
     * Builds the pickup marker shown over the map from the current LiveData values; the argument
     * overrides the sheet state, and null falls back to sheetExpanded.
     */
    fun updateScreenState(sheetExpanded: Boolean?) {
        // While the pickup is empty, the empty-state label replaces any address text.
        val pickupText = if (isPickupEmpty.value == true)
            getStringResource(R.string.pickup_address_empty_state_label)
        else
            pickupAddressText.value.orEmpty()
        val count = passengerCount.value
        // During initialization this is always false. For example, applyBookingState calling
        // updateScreenState(true) before the first quote returns still gives false.
        val expanded = if (!isInitializing.get()) sheetExpanded ?: this.sheetExpanded.value ?: false else false
        val progressVisible = isProgressVisible.value ?: false
        // The chip's eta is passengerCount, which fetchLocationForCoordinates fills with the
        // minutes of the last estimate.
        val chip = MapMarkerChipEtaModel(canShow = true, eta = count)
        val listener = ::onPickupAddressSelectionMarkerClicked
        val mapLoading = isMapLoading.value ?: false
        screenState.postValue(
            AddressMapMarkerModel(
                onClick = MapMarkerOnClickListener(listener),
                description = pickupText,
                type = MarkerType.PICKUP,
                chip = chip,
                isLocationOnly = expanded,
                isLoading = progressVisible,
                isGooglePlusCode = mapLoading,
            )
        )
    }

    /**
     * Leaves the error state: the screen shows its content again while it reloads.
     */
    fun clearErrors() {
        setStatus(0)
    }

    private fun onPickupAddressSelectionMarkerClicked() {
        addressSelectEvent.postValue(Event(Holder))
    }

    /**
     * Builds one address marker for the map; description falls back to empty text when there is no
     * address, and position is null then.
     */
    fun buildMarker(
        markerType: MarkerType,
        direction: MarkerDirection,
        address: DomainAddress?,
        isSelected: Boolean = false,
        label: Int? = null,
        isExpanded: Boolean = false,
        onClick: () -> Unit = {},
    ): AddressMapMarkerModel {
        return AddressMapMarkerModel(
            position = address?.coordinates,
            onClick = MapMarkerOnClickListener(onClick),
            description = address?.description.orEmpty(),
            type = markerType,
            direction = direction,
            chip = if (isSelected) {
                // A selected marker, which buildRouteState uses for a booking with a pickup date,
                // shows the prebooking chip instead of an ETA.
                MapMarkerChipPrebookingModel()
            } else {
                // The ETA chip is shown only when a label is given, so a null label hides it.
                MapMarkerChipEtaModel(canShow = label != null, eta = label)
            },
            isLocationOnly = isExpanded,
            isGooglePlusCode = false,
        )
    }

    /**
     * Gives the map a pickup marker labelled with the booking's ETA minutes, plus the driver
     * marker; gestures stay enabled.
     */
    fun buildDriverFoundState(bookingState: DomainBooking, booking: DomainBooking?): Event<MapModel> {
        val settings = MapSettingsModel(
            currentLocationEnabled = isRequestingRide.value ?: false,
            shouldSetDefaultZoom = false,
            gestureEnabled = true,
            shouldRecenter = !shouldRecenter,
        )
        val driver = bookingState.driver
        // The pickup marker's side is chosen relative to the driver's position, so the label does
        // not cover the car.
        val direction = findMarkerSide(bookingState.pickup?.coordinates, driver?.currentPosition?.coordinates)
        val pickupMarker = buildMarker(
            MarkerType.PICKUP,
            direction,
            bookingState.pickup,
            label = bookingState.eta?.etaMinutes,
            isExpanded = true,
        )
        val driverMarker = buildBookingDetails(driver, booking?.driver)
        return Event(
            MapModel(
                mapSettings = settings,
                pickupMarker = pickupMarker,
                driverMarker = driverMarker,
            )
        )
    }

    /**
     * Draws pickup, vias and destination joined by route segments, with gestures off; includeStops
     * only sets shouldRecenter, which applyBookingState turns on just for a route that is not
     * placed yet.
     */
    fun buildRouteState(bookingState: DomainBooking, includeStops: Boolean): Event<MapModel> {
        val settings = MapSettingsModel(
            currentLocationEnabled = false,
            shouldSetDefaultZoom = false,
            gestureEnabled = false,
            shouldRecenter = includeStops,
        )
        // Each end's marker side is found against the other end, so the two labels point away from
        // each other.
        val pickupDirection = findMarkerSide(
            bookingState.pickup?.coordinates,
            bookingState.destination?.coordinates,
        )
        // The ETA is shown only for immediate bookings
        val eta = if (bookingState.pickupDate == null) bookingState.eta?.etaMinutes else null
        val pickupMarker = buildMarker(
            MarkerType.PICKUP,
            pickupDirection,
            bookingState.pickup,
            isSelected = bookingState.pickupDate != null,
            label = eta,
            onClick = ::onPickupMarkerClicked,
        )
        val destinationMarker = buildMarker(
            MarkerType.DESTINATION,
            findMarkerSide(bookingState.destination?.coordinates, bookingState.pickup?.coordinates),
            bookingState.destination,
            onClick = ::onDestinationMarkerClicked,
        )
        // Via numbers start at 1, and tapping any via opens the destination search; with no vias
        // the list is null and no via markers are drawn.
        val viaMarkers = bookingState.vias?.mapIndexed { index, address ->
            ViaMapMarkerModel(
                address.coordinates,
                MapMarkerOnClickListener { destinationScreenEvent.postValue(Event(PickupSearchEvent)) },
                index + 1,
            )
        }

        // The points run in route order: pickup, each via in list order, then destination.
        val routePoints = ArrayList<MapMarkerModel>()
        routePoints.add(pickupMarker)
        if (viaMarkers != null) routePoints.addAll(viaMarkers)
        routePoints.add(destinationMarker)
        // Consecutive points are paired. For example, two vias give four points and three
        // segments: pickup to via 1, via 1 to via 2, and via 2 to destination.
        val routeSegments = ArrayList<Pair<MapMarkerModel, MapMarkerModel>>()
        var previous: MapMarkerModel? = null
        for (point in routePoints) {
            if (previous != null) routeSegments.add(Pair(previous, point))
            previous = point
        }

        return Event(
            MapModel(
                mapSettings = settings,
                pickupMarker = pickupMarker,
                destinationMarker = destinationMarker,
                viaMarkers = viaMarkers,
                routes = routeSegments,
            )
        )
    }

    companion object {
        /** How often the ride tracking of [startPolling] reads the placed booking again. */
        const val RIDE_POLLING_INTERVAL_MS = 5_000L

        /**
         * The marker goes below when the start lies north of the other point, and above otherwise.
         * For example, latitudes 45.6 against 45.5 give BOTTOM, and equal latitudes give TOP; if
         * either point is null, the result is BOTTOM.
         */
        fun findMarkerSide(from: Coordinates?, to: Coordinates?): MarkerDirection =
            runIfBothNonNull(from, to) { safePosition1: Coordinates, safePosition2: Coordinates ->
                if (safePosition1.latitude > safePosition2.latitude) MarkerDirection.BOTTOM else MarkerDirection.TOP
            } ?: MarkerDirection.BOTTOM

        /**
         * Returns the bookings in progress, fetched with a null argument; any Failure becomes null
         * rather than an empty list.
         */
        suspend fun fetchNearbyVehicles(viewModel: BookingViewModel): List<DomainBooking>? {
            val result = withContext(Dispatchers.IO) {
                viewModel.bookingsInProgressUseCase.fetchBookingsInProgress(null)
            }
            return when (result) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
        }

        /**
         * Converts the list into the badge text and sets infoBanner on Main, since it assigns
         * value directly.
         */
        suspend fun showVehicleCount(viewModel: BookingViewModel, vehicles: List<DomainBooking>?) {
            val count: String? = vehicles?.let {
                // Sizes 1 to 9 show the number, and anything above 9 shows "9+". For example, 12
                // gives "9+"; zero or a null list gives null.
                when (it.size) {
                    1, 2, 3, 4, 5, 6, 7, 8, 9 -> it.size.toString()
                    else -> if (it.size > 9) "9+" else null
                }
            }
            withContext(Dispatchers.Main) {
                // A null count sets the banner to null instead of a hidden badge.
                viewModel.infoBanner.value = count?.let { BadgeModel(isVisible = true, displayText = it) }
            }
        }

        /**
         * Runs one location request and maps each result to the screen: it may resolve the pickup,
         * set the locate-me action, post a ride state event or report an error.
         */
        suspend fun requestQuote(viewModel: BookingViewModel, forceReload: Boolean, needsResolvedName: Boolean) {
            when (val quoteResult = viewModel.quoteFetcher.fetch(forceReload)) {
                is Status.Error -> {
                    // An Error result still carries a location, which is resolved as the pickup;
                    // the initial-location event follows only when the result is marked as
                    // initial.
                    val location = quoteResult.location
                    viewModel.fetchLocationForCoordinates(
                        location.latitude,
                        location.longitude,
                        isPickup = true,
                        needsResolvedName = needsResolvedName,
                        clearState = quoteResult.isInitial,
                    )
                    if (quoteResult.isInitial) viewModel.rideStateEvent.postValue(Event(PickupLocatedEvent))
                    viewModel.isRequestingRide.postValue(true)
                    viewModel.setLocateMeButtonVisible(true)
                }
                is Status.Empty -> {
                    // With no location at all, locate-me runs onLocationRequested instead of
                    // refreshing.
                    viewModel.setLocateMeButton(true) { viewModel.onLocationRequested() }
                    viewModel.rideStateEvent.postValue(Event(LocationUnavailableEvent))
                }
                is Status.Disabled -> {
                    // The booking action runs even without location, and locate-me then runs
                    // onCenterRequested.
                    viewModel.bookingActionUseCase.execute(viewModel.bookingState)
                    viewModel.setLocateMeButton(true) { viewModel.onCenterRequested() }
                    // A forced reload skips the disabled event; init and refreshLocation pass
                    // false, so both post it.
                    if (!forceReload) viewModel.rideStateEvent.postValue(Event(LocationDisabledEvent))
                }
                is Status.Failed -> {
                    // A Failed result runs the booking action too, and only an Error status from
                    // that action shows the generic error; the failed-location event is posted
                    // either way.
                    val actionResult = viewModel.bookingActionUseCase.execute(viewModel.bookingState)
                    if (actionResult is ActionResult.Error) {
                        viewModel.showErrorEvent.postValue(Event(GenericErrorEvent))
                    }
                    viewModel.isRequestingRide.postValue(false)
                    viewModel.setLocateMeButtonVisible(true)
                    viewModel.rideStateEvent.postValue(Event(LocationFailedEvent))
                }
            }
        }
    }

    /** The camera target of the booking map; the pickup address screen clears it when its view goes away. */
    val mapCameraEvent = MutableLiveData<Event<MapModel>?>()

    /** The pickup screen's rating banner, handed on by the pickup address screen as it arrives. */
    val pickupOptions = MutableLiveData<BannerModel>()

    /** The pickup screen's delivery chip, handed on by the pickup address screen as it arrives. */
    val pickupError = MutableLiveData<ChipModel>()

    /** Navigation asked for by the pickup address screen when it finishes, one event per finish. */
    val navigationEvent = MutableLiveData<Event<*>>()

    /** Called once per new pickup state of the pickup screen: redraws the map for the booking. */
    fun onPickupSaved() {
        // Since this goes through refreshMapState, nothing is redrawn while the sheet is HIDDEN.
        refreshMapState()
    }

    /** The ride tracking that [startPolling] runs. */
    private var ridePollingJob: Job? = null

    /**
     * The ride tracking the ride screens keep running while they show: every few seconds, while a
     * booking is placed, the map takes it as the booking store now holds it (the ride screens read
     * it again from the backend; its driver where it is now), as when the map got ready. A
     * tracking already running goes on; a new screen of the flow stops it.
     */
    fun startPolling() {
        // A second call while the loop runs returns at once, so only one tracking loop exists.
        if (ridePollingJob?.isActive == true) return
        ridePollingJob = viewModelScope.launch(Dispatchers.IO) {
            // The placement state is checked before each pass, so the first pass runs at once, and
            // the loop ends on the first check that finds no placed booking.
            while (bookingRepository.getPlacementState() is BookingPlacementState.PlacedBooking) {
                BookingUiStateCoroutine(this@BookingViewModel)()
                // Each pass waits the full interval after BookingUiStateCoroutine returns, so
                // passes are at least five seconds apart.
                delay(RIDE_POLLING_INTERVAL_MS)
            }
        }
    }

    /** Stops the tracking started by [startPolling]. */
    fun stopPolling() {
        // After cancelling, isActive is false, so the next startPolling launches a new loop.
        ridePollingJob?.cancel()
    }

    /** Called when the pair-and-pay request of the pairing screen has finished: the booking screen refreshes. */
    fun onPaymentCompleted() {
        refresh()
    }

    /** The map's marker taps, each saying which address field it asks to edit; the offer screen forwards them. */
    val addressFieldEvents: MutableLiveData<Event<OnMarkerSelectedEvent>>
        get() = markerClickEvent

    /** Called by the offer screen on each view creation and offer event: the nearby vehicles are fetched again. */
    fun load() {
        // reload only recounts the bookings in progress; it does not redraw the map.
        reload()
    }

    /** Called by the offer screen when its offer changes or is dismissed: the map is redrawn for the booking. */
    fun loadCoupons() {
        refreshMapState()
    }
}
