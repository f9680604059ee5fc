package prebooking

import app.addressfield.ViaFieldType
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.model.DomainBooking
import com.belronex.core.domain.model.address.DomainAddress
import booking.model.DomainFleet as Fleet
import booking.model.DomainOffer as Offer2
import app.booking4.BookingActionUseCaseImpl
import booking2.BookingRepositoryImpl
import cancelbooking.CancelBookingUseCaseImpl
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.NoCoverageNativeError
import com.belronex.passengerapp.mapBookingError
import app.toolbar.AddressInputFieldModel
import app.toolbar.BannerModel
import app.toolbar.BannerType
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.configuration.ConfigurationRepository
import app.util.Event
import domain.fare.Fare
import domain.fare.FareType
import app.fare.AndroidFareDisplayFormatter
import app.delivery.fleets.FetchStandardFleetsUseCase
import app.result.Result as FleetsResult
import flight.DomainFlightInfo
import flightcheck.FlightInfoUseCaseImpl
import booking.model2.FlightInfoModel
import flightnumber.SavePlacedBookingFlightInfoUseCase
import app.formatting.DateFormatter
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import android.content.Intent
import app.prebooking2.CancelButtonMapper
import app.prebooking2.ConfirmPaymentResultCoroutine
import app.prebooking2.FeatureStatusHandler
import app.prebooking2.GooglePayResultContinuation
import app.prebooking2.SaveRequestFunction
import app.prebooking2.fetchPreBooking
import app.prebooking2.getViasFeatureEnableStatus
import location.LocationProviderImpl
import app.booking.mapper.createFlightDetails
import app.booking.offer.OfferCellModel
import offerselection.OfferSelectionUseCaseImpl
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.payment.PaymentMethodRepositoryImpl
import payment.method.UpdatePaymentMethodUseCase
import belrevo.PrebookingAuthorizationUseCase
import pricing.FareUseCase as PricingRepositoryImpl
import state.Result
import state.Status
import app.ui.ScreenViewModel
import app.ui.getFormattedString
import app.ui.getPluralFormatted
import app.ui.getStringResource
import app.di.capitalizeWords

abstract class EditPrebookingViewModel(
    application: Application,
    private val dateTimeFormatter: DateFormatter,
    val configProvider: CancelBookingUseCaseImpl,
    val locationProvider: LocationProviderImpl,
    val addressRepository: FetchStandardFleetsUseCase,
    private val bookingRepository: PricingRepositoryImpl,
    val fareRepository: BookingRepositoryImpl,
    internal val pricingUseCase: BookingActionUseCaseImpl,
    val paymentUseCase: SavePlacedBookingFlightInfoUseCase,
    val offerSelectionUseCase: OfferSelectionUseCaseImpl,
    val vehicleMapper: PaymentMethodRepositoryImpl,
    private val flightInfoUseCase: FlightInfoUseCaseImpl,
    val dispatchUseCase: ConfigurationRepository,
    private val fareFormatter: AndroidFareDisplayFormatter,
    private val dateFormatUseCase: UiUtils,
    val geoUseCase: DecimalPriceFormatter,
    val onDismissTrigger: () -> Unit,
    val goToSetPickupAddress: () -> Unit,
    val goToSetDestinationAddress: () -> Unit,
    val onAddressSelected: (String) -> Unit,
    val onClearTrigger: () -> Unit,
    val fetchFare: (String) -> Unit,
    val buildFormItems: suspend () -> Unit,
    val onPreBookingUpdateSucceeded: suspend () -> Unit,
    private val onFareLoaded: suspend () -> Unit,
    val fareRequestUseCase: PrebookingAuthorizationUseCase,
    internal val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase
) : ScreenViewModel(application) {

    var booking: DomainBooking? = null
    var onBookingSaved: DomainBooking? = null
    private var offerName: String? = null
    private var onOfferSelected: Offer2? = null
    internal var matchedOffer: Offer2? = null
    private var previousFare: Fare? = null
    private var newFare: Fare? = null
    private var fareInitialized: Boolean = false
    var canAddVia = false

    override val isLoading = MutableLiveData<Boolean>().apply { postValue(false) }

    val toolbarState = MutableLiveData<ToolbarModel>().apply {
        postValue(
            ToolbarModel(
                title = getStringResource(R.string.prebook_edit_title).capitalizeWords(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { onBackClick() }
                )
            )
        )
    }

    val _selectedOfferLiveData = MutableLiveData<PaymentMethod2?>()

    val _fareState = MutableLiveData<BannerModel>()

    val dateState = MutableLiveData<InputFieldModel>()

    val _viaStopsState = MutableLiveData<List<AddressInputFieldModel>>()

    val _flightState = MutableLiveData<FlightInfoModel?>()

    val _vehicleState = MutableLiveData<OfferCellModel>()

    val infoMessage = MutableLiveData<String>()

    // Insertion-ordered map from via id to the error text shown under that via field.
    val viaDescriptions = LinkedHashMap<String, String>()

    val indefiniteLoading: LiveData<Event<Boolean>> = isLoading.map { Event(it) }

    val saveButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        postValue(
            PrimaryButtonModel(
                title = getStringResource(R.string.prebook_save_cta),
                onClick = { saveChanges() }
            )
        )
    }

    protected suspend fun authorizePrebooking(booking: DomainBooking?) {
        // Uses the current button value; if none has been posted yet, null is posted and the
        // button model is lost.
        saveButtonState.postValue(
            saveButtonState.value?.copy(
                isLoading = true,
            )
        )
        // The booking is stored before pricing so later edits and saves work on the same instance.
        this.booking = booking
        // Throws NullPointerException if called before a booking is set, for example right after
        // requestDismiss cleared it.
        pricingUseCase.execute(booking!!)

        // Only a booking whose payment awaits confirmation (the backend gave it a payment intent's
        // secret) has a card payment to confirm; any other booking goes on to the save request.
        val status = if (booking.clientPaymentSecret != null) fareRequestUseCase.fetchPaymentStatus(booking) else Status.Empty
        // An error produces a dialog; a passed check sends the save request, any other status
        // leaves the screen as it is.
        when (status) {
            Status.Empty -> SaveRequestFunction(this)()
            is Status.Error -> errorDialogEvents.postValue(Event(mapBookingError(status.error) {}))
            else -> Unit
        }
    }

    /**
     * Authorizes the payment of a saved update that awaits it ([booking] carries the update's
     * secret), held from then on as the edited booking; the authorization's answer comes back
     * through [onActivityResultReceived]. An error produces a dialog, as in [authorizePrebooking].
     */
    internal suspend fun authorizeUpdate(booking: DomainBooking) {
        this.booking = booking
        val status = fareRequestUseCase.fetchPaymentStatus(booking)
        if (status is Status.Error) errorDialogEvents.postValue(Event(mapBookingError(status.error) {}))
    }

    protected suspend fun onTimeChangedStatus(booking: DomainBooking) {
        val dateTitle = getStringResource(R.string.generic_header_date_time)
        val pickupDateText = booking.pickupDate?.let { dateTimeFormatter.formatDate(it) }
            ?: getStringResource(R.string.prebook_when_asap_status)
        val dateHint = getStringResource(R.string.generic_header_date_time).capitalizeWords()
        dateState.postValue(
            InputFieldModel(
                title = dateTitle,
                value = pickupDateText,
                hint = dateHint,
                onClick = { onDateClick() }
            )
        )

        val addressItems = mutableListOf<AddressInputFieldModel>()

        val pickupTitle = getStringResource(R.string.generic_header_pickup)
        val pickupHint = getStringResource(R.string.generic_header_pickup).capitalizeWords()
        val pickup =
            InputFieldModel(
                title = pickupTitle,
                value = booking.pickup?.description,
                hint = pickupHint,
                onClick = { onPickupClick() }
            )

        addressItems.add(
            AddressInputFieldModel(
                inputFieldModel = pickup,
                action = if (canAddVia) {
                    IconModel(
                        resourceId = R.drawable.ic_add,
                        onClick = { onAddViaClick() }
                    )
                } else {
                    null
                }
            )
        )

        // VIAS
        booking.vias?.forEach { via ->
            val viaTitle = getStringResource(R.string.generic_header_via)
            val viaHint = getStringResource(R.string.generic_header_via).capitalizeWords()
            addressItems.add(
                AddressInputFieldModel(
                    inputFieldModel =
                        InputFieldModel(
                            title = viaTitle,
                            value = via.description,
                            hint = viaHint,
                            tag = ViaFieldType(via.id),
                            errorText = viaDescriptions[via.id],
                            onClick = { onAddressSelected(via.id) }
                        ),
                    action =
                        IconModel(
                            resourceId = R.drawable.ic_clear,
                            onClick = { onClearTrigger() }
                        )
                )
            )
        }

        // ADDRESS DEST
        val destinationTitle = getStringResource(R.string.generic_header_destination)
        val destinationHint =
            getStringResource(R.string.generic_header_destination).capitalizeWords()
        val destination =
            InputFieldModel(
                title = destinationTitle,
                value = booking.destination?.description,
                hint = destinationHint,
                onClick = { onDestinationClick() }
            )

        addressItems.add(AddressInputFieldModel(inputFieldModel = destination))

        // Flight info is refreshed before the address list is posted, so a slow flight lookup
        // delays the address update.
        updateFlightInfo(booking)

        _viaStopsState.postValue(addressItems)
    }

    /**
     * Puts the screen back to showing its content after a save that did not go through, undoing
     * the loading status that [saveChanges] set.
     */
    fun resetSaveState() {
        setStatus(0)
    }

    private fun saveChanges() {
        val booking = booking ?: return
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            authorizePrebooking(booking)
        }
    }

    // The first loaded fare is kept as reference to announce later fare changes.
    suspend fun loadFare() {
        when (val result = bookingRepository.fetchFare()) {
            is Result.Success -> {
                newFare = result.data
                val fareTypeLabel = when (result.data.type) {
                    FareType.FIXED -> getStringResource(R.string.prebook_offer_fixed_fare)
                    FareType.ESTIMATED -> getStringResource(R.string.prebook_offer_estimated_fare)
                    FareType.RANGE -> getStringResource(R.string.prebook_offer_range_fare)
                }
                val fare = fareFormatter.formatFare(result.data).displayValue
                // Only the first successful load sets previousFare, so every later load is
                // compared against that first fare rather than against the one loaded just before
                // it.
                if (!fareInitialized) previousFare = newFare
            }
            is Result.Failure -> {
                newFare = null
            }
        }
        // The flag is set even when the first load fails, so previousFare stays null and no change
        // will be announced until requestDismiss resets it.
        if (!fareInitialized) fareInitialized = true
        _selectedOfferLiveData.postValue(booking?.paymentMethod)

        // A change is announced only when both fares exist and differ; e.g. a stored 20.00
        // followed by a new 24.00 yields the change text with both values, while a failed load
        // (newFare null) or an unchanged fare falls back to the generic hint.
        val formattedFareDescription = if (newFare != null && previousFare != null && previousFare != newFare) {
            getFormattedString(
                R.string.prebook_fare_change_description,
                fareFormatter.formatFare(previousFare!!).displayValue,
                fareFormatter.formatFare(newFare!!).displayValue,
            )
        } else {
            getStringResource(R.string.prebook_fare_hint_description)
        }

        _fareState.postValue(
            BannerModel(
                cellModel = CellModel(title = formattedFareDescription),
                bannerType = BannerType.Info,
            )
        )
    }

    internal suspend fun updateFleets() {
        val selectedOffer: Offer2? =
            addressRepository.fetchFleets().let { result ->
                when (result) {
                    is FleetsResult.Success -> {
                        // Exact offerId matching is tried first; findMatchingFleet also sets
                        // offerName to the booking's fleetId when it finds a match.
                        val selectedOffer = result.data.fleets.findMatchingFleet()
                        selectedOffer ?: kotlin.run {
                            // last() throws NoSuchElementException if the fleet list is empty, so
                            // a success result is expected to hold at least one fleet.
                            val lastFleet = result.data.fleets.last()
                            // When the exact offer is gone, an offer in the last fleet with the
                            // same alias stands in for it, and that fleet's id becomes offerName
                            // even when no alias matches.
                            val aliasOffer = booking?.offer?.let { bookingOffer ->
                                lastFleet.offers.firstOrNull { it.alias == bookingOffer.alias }
                            }
                            offerName = lastFleet.id
                            aliasOffer
                        }
                    }
                    is FleetsResult.Loading -> {
                        errorDialogEvents.postValue(
                            Event(NoCoverageNativeError({ onNoCoverage() }))
                        )
                        null
                    }
                    is FleetsResult.Error -> null
                }
            }
        // The use case is called even with null, so a missing match clears the selection as well
        // as setting it.
        offerSelectionUseCase(selectedOffer)
        matchedOffer = selectedOffer
        selectedOffer?.let {
            onOfferSelected = it
            _vehicleState.postValue(
                OfferCellModel(
                    id = it.id,
                    name = it.name,
                    car = if (it.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van,
                    seats = getPluralFormatted(it.seats, it.seats.toString()),
                    isAccessible = it.vehicleType == 2,
                    onOfferItemSelected = it.fleetId?.let { fleetId -> { fetchFare(fleetId) } },
                )
            )
        } ?: _vehicleState.postValue(
            OfferCellModel(
                id = "",
                name = getStringResource(R.string.prebook_vehicle_type_selector),
                car = R.drawable.ic_offer_car,
                onOfferItemSelected = offerName?.let { name -> { fetchFare(name) } },
            )
        )
    }

    private fun List<Fleet>.findMatchingFleet(): Offer2? {
        val bookingOffer = booking?.offer ?: return null
        return firstNotNullOfOrNull { fleet ->
            fleet.offers.firstOrNull { offer -> offer.id == bookingOffer.id }
        }?.also {
            offerName = bookingOffer.fleetId
        }
    }

    // Restores the saved booking and refreshes the fare when the edit is dismissed.
    override fun requestDismiss() {
        booking = null
        offerName = null
        onOfferSelected = null
        matchedOffer = null
        previousFare = null
        newFare = null
        fareInitialized = false
        // The two launches are independent, so restoring the saved booking and loading the fare
        // are not ordered against each other.
        viewModelScope.launch(Dispatchers.IO) {
            onBookingSaved?.let {
                pricingUseCase.execute(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            onFareLoaded()
        }
    }

    suspend fun canDisplayFlightInfo(booking: DomainBooking): Boolean {
        val hasPickupDate = booking.pickupDate != null
        val canDisplay = when (val result = flightInfoUseCase(booking.pickup)) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }

        // Flight info needs both a scheduled pickup date and a positive answer for the pickup; an
        // ASAP booking never shows it, and a failed lookup counts as no.
        return hasPickupDate && canDisplay
    }

    fun onPaymentMethodChange(newPaymentMethod: PaymentMethod2) {
        // Google Pay with this id only triggers the amount update; the booking's payment method is
        // left as it was and no repricing happens.
        if (newPaymentMethod is GooglePayPayment && newPaymentMethod.id == "google_pay") {
            viewModelScope.launch {
                val amount = booking?.fare?.amount
                updatePaymentMethodUseCase.updateFee(amount)
            }
            return
        }
        // copy keeps the held booking immutable; if no booking is loaded this stays null and
        // nothing is repriced.
        booking = booking?.copy(
            paymentMethod = newPaymentMethod
        )
        booking?.let {
            viewModelScope.launch(Dispatchers.IO) {
                pricingUseCase.execute(it)
            }
        }
        _selectedOfferLiveData.postValue(booking?.paymentMethod)
    }

    suspend fun updateFlightInfo(booking: DomainBooking) {
        // Both values come out of one untyped list, so the casts below turn anything else into
        // null; when flight info cannot be shown, null is saved and the flight cell is hidden.
        val (flightInfo, flightModel) =
            when (canDisplayFlightInfo(booking)) {
                true -> listOf(
                    booking.flightInfo,
                    booking.flightInfo?.let {
                        createFlightDetails(
                            getApplication(),
                            it,
                            dateFormatUseCase,
                        ) { onFlightInfoClick() }
                    } ?: FlightInfoModel(
                        title = getStringResource(R.string.prebook_edit_flight_details_add),
                        onClick = { onAddFlightInfoClick() }
                    )
                )
                false -> listOf(null, null)
            }
        paymentUseCase.save(flightInfo as? DomainFlightInfo)
        _flightState.postValue(flightModel as? FlightInfoModel)
    }

    /**
     * Hands the Google Pay payment data (as JSON) to the payment use case; the created method
     * becomes the booking's payment method.
     */
    fun onGooglePayResult(paymentJson: String) {
        viewModelScope.launch(Dispatchers.IO) {
            GooglePayResultContinuation(this@EditPrebookingViewModel, paymentJson)()
        }
    }

    /**
     * Any other activity result goes to the prebooking authorization, which then checks the
     * booking's payment status.
     */
    fun onActivityResultReceived(requestCode: Int, data: Intent?) {
        viewModelScope.launch(Dispatchers.IO) {
            ConfirmPaymentResultCoroutine(this@EditPrebookingViewModel, requestCode, data).run()
        }
    }

    /**
     * Each return to the screen loads the prebooking again and asks whether vias may be added.
     */
    fun onScreenResumed() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchPreBooking(this@EditPrebookingViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            getViasFeatureEnableStatus(FeatureStatusHandler(this@EditPrebookingViewModel))
        }
    }

    /**
     * Posts the date and address fields again from the held booking (for instance once
     * [canAddVia] changed); nothing happens without a booking.
     */
    fun refreshState() {
        booking?.let { booking ->
            viewModelScope.launch(Dispatchers.IO) {
                onTimeChangedStatus(booking)
            }
        }
    }

    /**
     * Keeps [booking] as the edited one, stores it as the booking in progress and redraws the date
     * and address fields from it.
     */
    suspend fun saveBooking(booking: DomainBooking) {
        this.booking = booking
        pricingUseCase.execute(booking)
        onTimeChangedStatus(booking)
    }

    /** Shows or hides the flight info cell for the held booking; nothing without a booking. */
    suspend fun loadFlightInfo() {
        booking?.let { updateFlightInfo(it) }
    }

    /** Loads the prebooking again, for instance after a via was removed. */
    suspend fun refreshBooking() {
        fetchPreBooking(this)
    }

    /** Opens the flight info selection. */
    fun requestEditFlightInfo() {
        onFlightInfoClick()
    }

    /**
     * The payment check after the update passed: the update is recorded as successful and the
     * screen goes on the way the subclass's update-succeeded navigation says.
     */
    fun onBookingUpdated() {
        trackUpdateSucceeded()
        viewModelScope.launch {
            onPreBookingUpdateSucceeded()
        }
    }

    // The screen's own taps go to the navigation the subclass passed in, in the constructor's order.

    /** The toolbar's back arrow leaves the edit the way a dismiss does. */
    open fun onBackClick() = requestDismiss()

    /** Opens the date selection. */
    open fun onDateClick() = onDismissTrigger()

    /** Opens the pickup address selection. */
    open fun onPickupClick() = goToSetPickupAddress()

    /** Opens the address selection for a new via stop, under a fresh id. */
    open fun onAddViaClick() = onAddressSelected(UUID.randomUUID().toString())

    /** Opens the destination address selection. */
    open fun onDestinationClick() = goToSetDestinationAddress()

    /** Opens the flight info selection for the flight already set. */
    open fun onFlightInfoClick() = onClearTrigger()

    /** Opens the flight info selection to add one. */
    open fun onAddFlightInfoClick() = onClearTrigger()

    /** The no-coverage error's callback records that it was shown. */
    open fun onNoCoverage() = trackNoCoverageErrorShown()

    /**
     * Records that the no-coverage error was shown for the edited booking.
     */
    abstract fun trackNoCoverageErrorShown()

    /**
     * Called when a dialog about the booking's date failing validation has been dismissed.
     */
    abstract fun onBookingValidationErrorDialogShown()

    /**
     * Called when the dialog about a failed save (a dispatch outside the coverage area or the
     * server's own message) has been dismissed: the screen shows its content again and the failed
     * update is recorded.
     */
    open fun toggleSystemRatingBannerWithTracking() {
        resetSaveState()
        onUpdateFailed()
    }

    /**
     * Records that the cancel confirmation dialog was shown.
     */
    abstract fun trackCancelDialogView()

    /** Records that the cancellation was confirmed. */
    abstract fun trackCancelConfirmSelected()

    /** Records that cancelling the prebooking was selected. */
    abstract fun trackCancelSelected()

    /** Records that the edit screen was viewed. */
    abstract fun trackUpdateViewed()

    /** Records that the prebooking update went through. */
    abstract fun trackUpdateSucceeded()

    /** Records that the prebooking update failed. */
    abstract fun onUpdateFailed()

    /**
     * The cancel-prebooking button under the form, following the loading flag: tapping it records
     * the choice and asks for confirmation; once confirmed the booking is cancelled and the
     * cancellation reasons open (CancelButtonMapper, CancelBookingRef).
     */
    val titleState: LiveData<PrimaryButtonModel> = isLoading.map(CancelButtonMapper(this))

    /**
     * Makes the Google Pay method created from the payment data the booking's payment method and
     * reprices the booking with it, as a picked method is.
     */
    fun onGooglePayMethodCreated(method: GooglePayPayment) {
        booking = booking?.copy(paymentMethod = method)
        booking?.let {
            viewModelScope.launch(Dispatchers.IO) {
                pricingUseCase.execute(it)
            }
        }
        _selectedOfferLiveData.postValue(booking?.paymentMethod)
    }

    /** The date picked on the date selection: the prebooking is loaded again to show it and its fare. */
    fun onDateSelected() {
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    /** The pickup picked on the address selection: the prebooking is loaded again to show it and its fare. */
    fun onPickupAddressSet() {
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    /** The destination picked on the address selection: the prebooking is loaded again to show it and its fare. */
    fun onDestinationAddressSet() {
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    /** The via stop picked on the address selection: the prebooking is loaded again to show it and its fare. */
    fun onViaSet() {
        viewModelScope.launch(Dispatchers.IO) { refreshBooking() }
    }

    /**
     * The vehicle picked on the offer list becomes the edited booking's offer; the booking is
     * priced again and the vehicle cell and fare are redrawn. Nothing happens without a booking.
     */
    fun onOfferSelected(offer: Offer2) {
        val edited = booking?.copy(offer = offer) ?: return
        booking = edited
        viewModelScope.launch(Dispatchers.IO) {
            pricingUseCase.execute(edited)
            updateFleets()
            loadFare()
        }
    }

    /**
     * The pickup read back after the pickup address selection becomes the edited booking's pickup
     * (a failed read gives null and clears it); the booking is then saved and the form redrawn.
     * Nothing happens without a booking.
     */
    suspend fun onPickupAddressLoaded(pickup: DomainAddress?) {
        val edited = booking?.copy(pickup = pickup) ?: return
        saveBooking(edited)
    }
}
