/*
 * Drives the ride-offer sheet: it loads fleets, the preferred offer and the payment method on IO
 * coroutines, picks a fleet and an offer, fetches the shown offer's fare and publishes the rows,
 * banners, option cells and booking button through LiveData. Three loading-state LiveData feed a
 * mediator that folds them into one screen status, and the promo, prebook and notes flags feed
 * cell mediators that in turn feed optionCells. Selection runs from onFleetsUpdated or
 * onOfferSelected into resolveSelectedFleet and populateOfferStates, which fill displayedOffers
 * and rebuild the rows under the view model's lock. Booking goes through sendBookingRequest, which
 * starts createBooking only when bookingJob is null; createBooking maps each BookingResult to a
 * callback, a dialog or a retry, then clears bookingJob and bookingConfirmed. Navigation and
 * dismissal are handed to the lambdas passed to the constructor.
 */
package offer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.addressfield.AddressFieldDisplayMode
import app.analytics.events2.BookingViewed
import app.analytics.events2.CoverageNativeErrorViewedBooking
import app.analytics.events2.EtaViewedBooking
import app.analytics.events2.PartnerFleetMessageViewed
import app.analytics.events2.SurgePricingMessageViewed
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.formatting.BookingRepository
import app.configuration.ConfigurationRepository
import app.booking.data.FareEstimateRepository
import app.booking.data.OfferStore
import app.booking.data.PaymentMethodRepository
import app.booking.data.PaymentMethodsRepository
import app.booking.mapper.PriceUiMapper
import extras.BookingExtras as BookingCoupon
import app.booking.model.BookingResult
import booking.model.AcknowledgeBookingAction
import booking.model.DomainBookingAddresses
import booking.model.DomainFleet as Fleet
import app.booking.model.FleetType
import booking.model.DomainFleets as Fleets
import app.result.Result as FleetsResult
import booking.model.DomainOffer as Offer2
import app.booking.model.PaymentActionRequest
import app.booking.model.VehicleType
import app.booking.offer.FleetModel
import app.booking.offer.OfferCellModel
import app.payment.BookingPaymentMethodUseCase
import app.booking.usecase.BookingUseCase
import app.booking.usecase.CancelRequestUseCase
import app.booking2.CreateBookingUseCaseImpl
import app.delivery.fleets.FetchStandardFleetsUseCase
import app.coupon.GetBookingCouponUseCaseImpl
import app.booking.usecase.OfferUseCase
import app.eta.SaveBookingEtaUseCase
import app.payment2.StripeNativePaymentMethodUseCase
import evlarel.CellModel
import evlarel.IconModel
import app.domain.CachedResultUseCase
import app.domain.ResultUseCase
import app.fare.AndroidFareDisplayFormatter
import app.formatting.CurrencyPriceFormatter
import app.formatting.IntFormatter
import app.payment.PaymentMethodType
import app.payment5.PaymentMethod2
import app.paymentmethods.PaymentMethodItemModel
import app.payments.util.PairingIntentMapper.Companion.getAccessibilityLabel as accessibilityLabel
import app.payments.util.PairingIntentMapper.Companion.getNonBlankDisplayName as details
import app.payments.util.PairingIntentMapper.Companion.getDisplayNameOrDefault as displayName
import app.payments.util.PairingIntentMapper.Companion.getInvalidCardError as secondaryText
import app.sheet.SheetMode
import state.Result
import state.Status
import app.toolbar.BadgeModel
import app.toolbar.BannerModel
import app.toolbar.BannerType
import app.toolbar.OptionCellModel
import app.toolbar.PrimaryButtonModel
import app.ui.LayoutChange
import app.ui.ScreenViewModel
import app.ui.getFareTypeLabel
import app.ui.getString
import app.ui.getCardBrandIcon as paymentMethodIcon
import app.ui.getPluralFormatted as seatsLabel
import app.ui.trackAsync as trackEvent
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.BusinessPaymentSelectedDialogEvent
import com.belronex.passengerapp.DialogEvent
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.belronex.passengerapp.GenericError
import com.belronex.passengerapp.NoCoverageNativeError
import com.belronex.passengerapp.ResultMapper
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The constructor's lambdas are how this view model leaves the screen: the payment, pickup,
 * dropoff, deep-link and dismissal steps go to them rather than being navigated here, and most
 * data calls run on IO coroutines launched in viewModelScope.
 */
class OfferViewModelImpl internal constructor(
    application: Application,
    private val offerUseCase: OfferUseCase,
    internal val cancelRequestUseCase: CancelRequestUseCase,
    private val fleetRepository: FetchStandardFleetsUseCase,
    internal val paymentMethodRepository: PaymentMethodsRepository,
    private val cardSelectionUseCase: BookingPaymentMethodUseCase,
    internal val bookingUseCase: BookingUseCase,
    internal val ridePreferencesRepository: SaveBookingEtaUseCase,
    internal val offerStore: OfferStore,
    internal val fareEstimateRepository: FareEstimateRepository,
    internal val tripInfoRepository: GetBookingCouponUseCaseImpl,
    private val fleetLoader: CreateBookingUseCaseImpl,
    internal val analyticsTracker: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    private val configurationRepository: ConfigurationRepository,
    private val loggedInFlow: CachedResultUseCase<Boolean>,
    internal val loyaltyEnabledFlow: ResultUseCase<Boolean>,
    private val addressRepository: PaymentMethodRepository,
    private val fareFormatter: AndroidFareDisplayFormatter,
    private val timeFormatter: BookingRepository,
    private val percentFormatter: IntFormatter,
    private val priceFormatter: CurrencyPriceFormatter,
    internal val pricingFlagFlow: ResultUseCase<Boolean>,
    internal val tripOptionsRepository: StripeNativePaymentMethodUseCase,
    internal val onAddressFieldChanged: suspend (AddressFieldType, Boolean) -> Unit,
    internal val onAddressClick: () -> Unit,
    internal val onPaymentClick: () -> Unit,
    internal val onCancelBooking: () -> Unit,
    private val onOpenDeepLink: (String, String) -> Unit,
    internal val onSubmitSuspend: suspend () -> Unit,
    private val onEditPickup: () -> Unit,
    private val onEditDropoff: () -> Unit,
    private val onFleetSelected: (String) -> Unit,
    private val onPaymentMethodSelected: (PaymentMethodType.Card) -> Unit,
    internal val onRetry: () -> Unit,
    private val onDismissConfirmed: suspend () -> Unit,
) : ScreenViewModel(application), OfferViewModelState {

    // ----- state -----
    var bookingConfirmed = false
    // Non-null while a booking request runs. sendBookingRequest starts a new one only when this is
    // null, and createBooking handles its answer only while this still holds an uncancelled job,
    // so clearing or cancelling it (clearSelection, requestDismiss) makes a pending answer be
    // ignored.
    var bookingJob: Job? = null
    // The fleets of the last successful non-empty fetch; null after a reset, after an empty or
    // failed fetch, or after clearSelection.
    var fleets: Fleets? = null
    // Set by selectFleet; resolveSelectedFleet and initOfferStates read their offers from this
    // fleet.
    var selectedFleet: Fleet? = null
    // Chosen by resolveSelectedFleet; its eta is saved as the ride preference and its id marks the
    // selected row.
    var selectedOffer: Offer2? = null
    // Kept only when the selection use case accepted it in fetchPaymentMethod; drives the payment
    // row, and a DomainCard held here is what CardActionRequired passes on.
    var selectedPaymentMethod: PaymentMethod2? = null
    // The preferred offer's id: sent to getOffer and replaced by the id it returns, and the offer
    // whose fleet onFleetsUpdated selects.
    var offerId: String? = null
    // An offer picked by the user that outranks the others in resolveSelectedFleet; dropped by
    // onFleetsUpdated when it no longer equals offerId, and by dismissal or a fleet reset.
    var pendingOfferId: String? = null
    // Set by updatePickupTime; null means the ride is booked for now.
    var pickupTime: ZonedDateTime? = null
    // The applied coupon; selectFleet drops it when its fleetId differs from the newly selected
    // fleet's id.
    var coupon: BookingCoupon? = null
    // The addresses read by the last canFetchFleets call, compared with the next read to detect a
    // change.
    var bookingAddresses: DomainBookingAddresses? = null
    // Set when a fetch is handled as no coverage; cleared at the start of each fetch and by
    // clearSelection.
    var fleetsUnavailable = false
    // Guards loadRowsIfPossible so its loads run once per selection; clearSelection resets it.
    var dataLoadStarted = false
    // Set by the partner banner's close icon; while true the partner-fleet banner is not built
    // again.
    var partnerMessageDismissed = false
    // Makes the business-payment dialog show at most once per selection; clearSelection resets it.
    var businessPaymentPromptShown = false

    /**
     * Whether the location permission was already asked in this flow; the business-payment
     * dialog's dismiss actions clear it so a later flow can ask again.
     */
    var isLocationPermissionAsked = false

    // The fare jobs started by fetchOfferDetails are appended here.
    val offerJobs = ArrayList<Job>()
    // HIDDEN while there is no coverage; read and written through sheetState.
    var sheetMode = SheetMode.WRAP
    // Per-offer state (eta text and fetched fare) for the offers of every fleet selected so far;
    // initOfferStates replaces the entries of the selected fleet's offers with fresh states.
    val offerStates = LinkedHashMap<Offer2, OfferState>()
    // The offers shown as rows, filled by populateOfferStates with at most one entry. The values
    // are the same OfferState objects that offerStates holds, so a fare written here shows there
    // too.
    val displayedOffers = LinkedHashMap<Offer2, OfferState>()

    // Posted by onFleetsUpdated; null while no fleets are loaded.
    override val fleetTabs: MutableLiveData<List<FleetModel>?> = MutableLiveData()
    // The first built row, or null when there is no row.
    override val selectedOfferCell: MutableLiveData<OfferCellModel?> = MutableLiveData()
    // Built by buildPaymentSheet from selectedPaymentMethod.
    override val paymentCell: MutableLiveData<PaymentMethodItemModel> = MutableLiveData()
    // The surge or partner banner; null otherwise, and cleared at the start of each fleet fetch.
    override val banner: MutableLiveData<BannerModel?> = MutableLiveData()

    init {
        paymentCell.map { selectedPaymentMethod }
    }

    // Fires OfferSelectedEffect each time a non-empty row list is built; exposed as
    // offerRideEvent.
    val offerEffect = MutableLiveData<Event<OfferSelectedEffect>>()
    // Its isLoading flag is toggled by copying the current value, so each such copy posts null
    // while updatePickupTime has set no button yet.
    override val bookingButton: MutableLiveData<PrimaryButtonModel?> = MutableLiveData()
    // Posted when the sheet switches to HIDDEN for no coverage.
    val layoutEvent = MutableLiveData<Event<LayoutChange>>()
    // The selected or added flags set each cell's badge, and the available or enabled flags decide
    // whether the cell is shown at all; see buildOptionCell.
    val promoCodeSelected = MutableLiveData<Boolean>()
    val prebookSelected = MutableLiveData<Boolean>()
    val notesAdded = MutableLiveData<Boolean>()
    val promoCodeAvailable = MutableLiveData<Boolean>()
    val prebookEnabled = MutableLiveData<Boolean>()
    val notesEnabled = MutableLiveData<Boolean>()

    // Each cell mediator rebuilds its cell when either of its two flags changes; a hidden cell
    // becomes null.
    val promoCell = MediatorLiveData<OptionCellModel?>().apply {
        addSource(promoCodeSelected) { updatePromoCell() }
        addSource(promoCodeAvailable) { updatePromoCell() }
    }
    val prebookCell = MediatorLiveData<OptionCellModel?>().apply {
        addSource(prebookSelected) { updatePrebookCell() }
        addSource(prebookEnabled) { updatePrebookCell() }
    }
    val notesCell = MediatorLiveData<OptionCellModel?>().apply {
        addSource(notesAdded) { updateNotesCell() }
        addSource(notesEnabled) { updateNotesCell() }
    }
    // Rebuilt whenever any cell changes, in promo, prebook, notes order, leaving out null (hidden)
    // cells.
    override val optionCells: MediatorLiveData<List<OptionCellModel>> = MediatorLiveData<List<OptionCellModel>>().apply {
        addSource(promoCell) { updateOptionCells() }
        addSource(prebookCell) { updateOptionCells() }
        addSource(notesCell) { updateOptionCells() }
    }

    // Loading states: 0 loaded, 1 failed, 2 loading
    val fleetsLoadingState = MutableLiveData<Int>().apply { value = 2 }
    val paymentLoadingState = MutableLiveData<Int>().apply { value = 2 }
    val offerLoadingState = MutableLiveData<Int>().apply { value = 2 }
    // Holds no value of its own; its sources only call updateLoadingState, which sets the screen
    // status.
    val loadingState = MediatorLiveData<Unit>().apply {
        addSource(offerLoadingState) { updateLoadingState() }
        addSource(fleetsLoadingState) { updateLoadingState() }
        addSource(paymentLoadingState) { updateLoadingState() }
    }
    // A pending payment action for the screen to complete. The request's first callback resends
    // the booking and the second sets this back to null.
    val paymentAction = MutableLiveData<PaymentActionRequest?>(null)

    // Looks up the offer for the current offerId, null included. On success it adopts the returned
    // id as offerId and returns it; on failure offerId is kept, the offer state goes to failed and
    // null is returned.
    suspend fun fetchPreferredOffer(): String? {
        offerLoadingState.postValue(2)
        val result = offerUseCase.getOffer(offerId)
        return if (result is Result.Success) {
            offerId = result.data.id
            offerLoadingState.postValue(0)
            offerId
        } else {
            offerLoadingState.postValue(1)
            null
        }
    }

    // The fetched method is kept only when setCurrentSelectedPaymentMethod answers Status.Empty;
    // any other status, or a failed fetch, leaves no method selected. The payment state is marked
    // loaded either way, so a missing method does not hold the screen in loading.
    suspend fun fetchPaymentMethod() {
        var method: PaymentMethod2? = null
        when (val result = paymentMethodRepository.getPaymentMethod()) {
            is Result.Success -> {
                if (cardSelectionUseCase.setCurrentSelectedPaymentMethod(result.data) is Status.Empty) {
                    method = result.data
                }
            }
            is Result.Failure -> Unit
        }
        selectedPaymentMethod = method
        paymentLoadingState.postValue(0)
        paymentCell.postValue(buildPaymentSheet())
    }

    // Runs on the coroutine started by sendBookingRequest. When loyaltyEnabledFlow succeeds with
    // true and the business prompt has not been shown for this selection, it shows that dialog
    // instead of booking and frees bookingJob so the dialog's actions can send again. Otherwise it
    // asks fleetLoader to create the booking, passing whether the user already accepted a warning,
    // and maps the answer.
    suspend fun createBooking() {
        val showBusinessPrompt = when (val result = loyaltyEnabledFlow.execute()) {
            is Result.Success -> {
                // A successful check stops the spinner before the decision; the booking path below
                // starts it again.
                bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                result.data && !businessPaymentPromptShown
            }
            is Result.Failure -> false
        }
        if (showBusinessPrompt) {
            businessPaymentPromptShown = true
            sheetEvents.postValue(
                Event(
                    BusinessPaymentSelectedDialogEvent(
                        BusinessPaymentConfirmedFunction(this),
                        BusinessPaymentDismissFunction(this),
                        BusinessPaymentDismissReference(this),
                    ),
                ),
            )
            // Reset here because this early return skips the resets at the end.
            bookingJob = null
            bookingConfirmed = false
            return
        }
        bookingButton.postValue(bookingButton.value?.copy(isLoading = true))
        // Suspends until the backend answers; in the meantime a dismissal may cancel or clear
        // bookingJob.
        val result = fleetLoader.createBooking(bookingConfirmed)
        val job = bookingJob
        // Results of a cancelled booking request are ignored
        if (job != null && !job.isCancelled) {
            when (result) {
                is BookingResult.Created -> {
                    // Cleared before the deep link, so a new request can start once the user is
                    // back.
                    bookingJob = null
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                    onOpenDeepLink(result.reference, result.id)
                }
                is BookingResult.Refresh -> {
                    // A Refresh answer drops the selection and forces a fleet fetch, which
                    // bypasses the address check in canFetchFleets.
                    clearSelection()
                    clearSelection()
                    viewModelScope.launch(Dispatchers.IO) { fetchFleets(true) }
                }
                is BookingResult.PaymentDeclined ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.NoDriversAvailable ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.PaymentMethodRequired -> {
                    // A missing payment method, pickup or dropoff sends the user to the matching
                    // editor and stops the spinner; the user books again from there.
                    onPaymentClick()
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.PickupRequired -> {
                    onEditPickup()
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.DropoffRequired -> {
                    onEditDropoff()
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.CardActionRequired -> {
                    // Only a card selection can be passed on; for any other method only the
                    // spinner is stopped.
                    val method = selectedPaymentMethod
                    if (method != null && method is DomainCard) {
                        onPaymentMethodSelected(PaymentMethodType.Card(method.id))
                    }
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.NoCoverage -> {
                    // NoCoverage shows the generic dialog, not the hidden-sheet state that
                    // fetchFleets uses for no coverage.
                    errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.OutsideServiceArea ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.PriceChanged ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.OfferExpired ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.InvalidPickupTime ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.RequiresAction -> {
                    // The action is kept for the screen with a resend callback and a clear
                    // callback, then opened through the deep-link callback together with the
                    // current payment method's id.
                    paymentAction.postValue(
                        PaymentActionRequest(result.action, { sendBookingRequest() }, { paymentAction.postValue(null) }),
                    )
                    // the booking's payment is authorized on its screen with the answer's secret
                    val methodId = (paymentMethodRepository.getPaymentMethod() as? Result.Success)?.data?.id
                    onOpenDeepLink(result.action, methodId.orEmpty())
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
                is BookingResult.AccountBlocked ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.PromoCodeInvalid -> {
                    // Accepting the prompt sets bookingConfirmed and resends, so the next
                    // createBooking passes true; declining does nothing. The tap comes after the
                    // reset at the end of this call, which is why the flag is set inside the
                    // action. showDialogEvent has already freed bookingJob, so the resend can
                    // start.
                    showDialogEvent(
                        Event(
                            ResultMapper.promptDialog(
                                result.error,
                                {
                                    bookingConfirmed = true
                                    sendBookingRequest()
                                },
                                {},
                            ),
                        ),
                    )
                }
                is BookingResult.Unauthorized ->
                    ResultMapper.handleError(result.error, { showDialogEvent(Event(it)) }, { sendBookingRequest() })
                is BookingResult.Cancelled -> Unit
                else -> {
                    // Any answer without its own branch, Cancelled excepted, shows the generic
                    // error.
                    errorDialogEvents.postValue(Event(GenericError))
                    bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
                }
            }
        }
        // Runs for handled and ignored answers alike, so the next sendBookingRequest can start and
        // the next attempt is unconfirmed unless a prompt sets the flag again.
        bookingJob = null
        bookingConfirmed = false
    }

    // A time turns the button into the prebook variant, with the formatted date as subtitle, and
    // sets the prebook cell's badge. Null restores the plain book button. Either way a new button
    // model replaces the old one.
    fun updatePickupTime(time: ZonedDateTime?) {
        pickupTime = time
        if (time != null) {
            val title = getString(R.string.booking_screen_button_book_prebook_state)
            val subtitle = timeFormatter.formatDate(time)
            bookingButton.postValue(PrimaryButtonModel(title = title, subtitle = subtitle, onClick = { sendBookingRequest() }))
            prebookSelected.postValue(true)
        } else {
            val title = getString(R.string.booking_screen_button_bookRide)
            bookingButton.postValue(PrimaryButtonModel(title = title, onClick = { sendBookingRequest() }))
            prebookSelected.postValue(false)
        }
    }

    // Folds the three states with a fixed priority: all loaded gives 0, else any failure gives 1,
    // else any loading gives 2. For fleets 0, offer 1 and payment 2 the status is 1, because
    // failure is checked before loading.
    fun updateLoadingState() {
        if (fleetsLoadingState.value == 0 && offerLoadingState.value == 0 && paymentLoadingState.value == 0) {
            setStatus(0)
            return
        }
        if (fleetsLoadingState.value == 1 || offerLoadingState.value == 1 || paymentLoadingState.value == 1) {
            setStatus(1)
            return
        }
        if (fleetsLoadingState.value == 2 || offerLoadingState.value == 2 || paymentLoadingState.value == 2) {
            setStatus(2)
        }
    }

    // The notes cell's label and icon are fixed; a tap goes to NotesClickFunction.
    fun updateNotesCell() {
        notesCell.postValue(
            buildOptionCell(
                notesEnabled.value,
                notesAdded.value,
                getString(R.string.booking_screen_button_notes),
                R.drawable.ic_note,
                NotesClickFunction(this),
            ),
        )
    }

    fun updateOptionCells() {
        optionCells.postValue(listOf(promoCell.value, prebookCell.value, notesCell.value).filterNotNull())
    }

    // The prebook cell's label and icon are fixed; a tap goes to BookLaterClickFunction.
    fun updatePrebookCell() {
        prebookCell.postValue(
            buildOptionCell(
                prebookEnabled.value,
                prebookSelected.value,
                getString(R.string.pre_booking_offer_screen_cta_label),
                R.drawable.ic_calendar,
                BookLaterClickFunction(this),
            ),
        )
    }

    // Promo codes are offered only when loggedInFlow answers true; a failed answer hides the cell.
    suspend fun fetchPromoAvailability() {
        val available = when (val result = loggedInFlow.execute()) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }
        promoCodeAvailable.postValue(available)
    }

    fun updatePromoCell() {
        promoCell.postValue(
            buildOptionCell(
                promoCodeAvailable.value,
                promoCodeSelected.value,
                getString(R.string.promo_code_offer_button_title),
                R.drawable.ic_tag,
                CouponsClickFunction(this),
            ),
        )
    }

    // Whatever clearLocalCache returns decides whether the prebook cell is shown.
    suspend fun fetchPrebookingAvailability() {
        prebookEnabled.postValue(configurationRepository.clearLocalCache())
    }

    // Builds a dialog whose callback stops the booking button's spinner.
    fun errorDialog(message: String): DialogEvent =
        ResultMapper.errorDialog(message, getApplication(), null) {
            bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
        }

    // Returns null unless visible is exactly true, so an unset flag hides the cell; the badge
    // shows only when selected is true.
    fun buildOptionCell(
        visible: Boolean?,
        selected: Boolean?,
        label: String,
        iconRes: Int,
        onClick: () -> Unit,
    ): OptionCellModel? =
        if (visible == true) {
            val badge = BadgeModel(isVisible = selected ?: false)
            OptionCellModel(iconRes, label, badge, onClick)
        } else {
            null
        }

    // Cancelling and clearing bookingJob makes an in-flight createBooking ignore its answer. On
    // one IO coroutine the stored booking request is cleared first, then onDismissConfirmed runs,
    // then dismissEvent fires.
    override fun requestDismiss() {
        bookingJob?.cancel()
        pendingOfferId = null
        clearSelection()
        viewModelScope.launch(Dispatchers.IO) {
            cancelRequestUseCase.execute(null)
            onDismissConfirmed()
            dismissEvent.postValue(Event(Unit))
        }
    }

    // Fleets are fetched again when the addresses changed or the last fetch found no coverage.
    suspend fun canFetchFleets(): Boolean {
        // A failed read counts as null addresses, and two nulls compare equal, so two failed reads
        // in a row count as unchanged. Pickup A with destination B read twice in a row also counts
        // as unchanged, leaving only fleetsUnavailable to allow the fetch.
        val addresses = when (val result = addressRepository.getBookingAddresses()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
        val unchanged = addresses?.pickup == bookingAddresses?.pickup &&
            addresses?.destination == bookingAddresses?.destination
        // Stored even when the answer is false, so the next call compares against this read.
        bookingAddresses = addresses
        return !unchanged || fleetsUnavailable
    }

    // Resets the selection and each once-per-selection flag, so loadRowsIfPossible, the business
    // prompt and the partner banner can run again. Nulling bookingAddresses makes the next
    // canFetchFleets see a change once addresses are read again. offerId and pendingOfferId are
    // left as they are.
    fun clearSelection() {
        selectedFleet = null
        selectedOffer = null
        fleets = null
        partnerMessageDismissed = false
        fleetsUnavailable = false
        dataLoadStarted = false
        coupon = null
        bookingAddresses = null
        bookingJob = null
        businessPaymentPromptShown = false
        bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
    }

    // Prefers the pending offer, then the current one, then the preferred id, then the fleet's first offer.
    fun resolveSelectedFleet() {
        // Example: for a fleet with offers x, y and z, no pending pick, a current selection no
        // longer in the fleet and offerId y, y is selected. With no match at all x is selected,
        // and an empty or missing fleet leaves null.
        selectedOffer = selectedFleet?.offers?.find { it.id == pendingOfferId }
            ?: selectedFleet?.offers?.find { it.id == selectedOffer?.id }
            ?: selectedFleet?.offers?.find { it.id == offerId }
            ?: selectedFleet?.offers?.getOrNull(0)
        // The eta is saved on IO. When that finishes, whether or not it succeeded, the throwable
        // (null on success) goes to OfferSelectionErrorHandler and the preferred offer is fetched
        // again, which marks the offer state loading and then loaded or failed.
        viewModelScope.launch(Dispatchers.IO) { ridePreferencesRepository.save(selectedOffer?.eta) }
            .invokeOnCompletion {
                // The selected offer becomes the booking's offer, so the booking has its fleet.
                OfferSelectionErrorHandler(this)(it)
                viewModelScope.launch(Dispatchers.IO) { fetchPreferredOffer() }
            }
    }

    // The tab to select is the fleet that holds offerId. When no fleet holds it the id is null, so
    // no tab is selected, selectedFleet becomes null and the rows come out empty. A pending pick
    // survives only if it equals offerId.
    fun onFleetsUpdated() {
        val fleetId = fleets?.fleets?.find { fleet -> fleet.offers.any { it.id == offerId } }?.id
        fleetTabs.postValue(buildFleetItems(fleetId))
        selectFleet(fleetId)
        initOfferStates()
        val pending = pendingOfferId
        if (pending != null && pending != offerId) {
            pendingOfferId = null
        }
        resolveSelectedFleet()
        populateOfferStates()
    }

    // Starts one IO job per displayed offer. The fare is written under the view model's monitor,
    // the same lock the @Synchronized methods hold, so the write waits out a populateOfferStates
    // in progress. If the offer has been removed meanwhile, the null-safe write drops the fare.
    // Each job then rebuilds the rows.
    fun fetchOfferDetails() {
        for ((offer, _) in displayedOffers) {
            val job = viewModelScope.launch(Dispatchers.IO) {
                val fare = fareEstimateRepository.getFare(offer)
                synchronized(this@OfferViewModelImpl) { displayedOffers[offer]?.fare = fare }
                buildOfferRows()
            }
            offerJobs.add(job)
        }
    }

    // Skipped when not forced and canFetchFleets says no. The banner, the no-coverage flag and the
    // fleet state are reset first. A non-empty success is kept and marked loaded; an empty success
    // counts as failed.
    suspend fun fetchFleets(force: Boolean) {
        if (!canFetchFleets() && !force) return
        banner.postValue(null)
        fleetsUnavailable = false
        fleetsLoadingState.postValue(2)
        // Results other than Success, Loading and Error leave the fleet state at loading.
        when (val result = fleetRepository.fetchFleets()) {
            is FleetsResult.Success -> {
                resetFleetViewModelData()
                if (result.data.fleets.isNotEmpty()) {
                    fleets = result.data
                    fleetsLoadingState.postValue(0)
                } else {
                    fleetsLoadingState.postValue(1)
                }
            }
            is FleetsResult.Loading -> {
                // A Loading result is handled as no coverage. The sheet is hidden; the dialog's
                // first action tracks that it was viewed and its second forces a refetch. The
                // fleet state is marked loaded so the screen status does not stay at loading.
                fleetsUnavailable = true
                sheetMode = SheetMode.HIDDEN
                layoutEvent.postValue(Event(LayoutChange))
                errorDialogEvents.postValue(
                    Event(
                        NoCoverageNativeError(
                            { trackEvent(analyticsTracker, CoverageNativeErrorViewedBooking) },
                            { viewModelScope.launch(Dispatchers.IO) { fetchFleets(true) } },
                        ),
                    ),
                )
                fleetsLoadingState.postValue(0)
            }
            is FleetsResult.Error -> {
                resetFleetViewModelData()
                fleetsLoadingState.postValue(1)
            }
            else -> Unit
        }
    }

    // With no method the title is the select prompt, and the subtitle, error text and description
    // stay null; otherwise all of them come from the method's display helpers. The icon helper
    // receives the method even when it is null, and tapping the row opens the payment step.
    fun buildPaymentSheet(): PaymentMethodItemModel {
        val method = selectedPaymentMethod
        val title = if (method == null) {
            getString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            method.displayName(getApplication<Application>())
        }
        val subtitle = selectedPaymentMethod?.details(getApplication<Application>())
        val icon = IconModel(resourceId = paymentMethodIcon(selectedPaymentMethod))
        val caption = selectedPaymentMethod?.secondaryText(getApplication<Application>())
        val onClick = { onPaymentClick() }
        val contentDescription = selectedPaymentMethod?.accessibilityLabel(getApplication<Application>())
        val cell = CellModel(
            title = title,
            subtitle = subtitle,
            error = caption,
            startIcon = icon,
            onClick = onClick,
            contentDescription = contentDescription,
        )
        return PaymentMethodItemModel(cell)
    }

    // Booking-result dialogs go through here: the spinner stops and bookingJob is freed, so a
    // retry from the dialog can start a new request.
    fun showDialogEvent(event: Event<out DialogEvent>) {
        bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
        bookingJob = null
        errorDialogEvents.postValue(event)
    }

    // Gives each offer of the selected fleet a fresh state with its eta as text, replacing any
    // earlier state and fare for that offer; without a selected fleet nothing changes.
    fun initOfferStates() {
        val offers = selectedFleet?.offers ?: return
        for (offer in offers) {
            val state = OfferState()
            state.etaText = offer.eta?.toString()
            offerStates[offer] = state
        }
    }

    // Null when no fleets are loaded. At most one tab is marked selected, the one whose id equals
    // selectedFleetId, and none when that id is null.
    fun buildFleetItems(selectedFleetId: String?): ArrayList<FleetModel>? {
        val fleetList = fleets?.fleets ?: return null
        val items = ArrayList<FleetModel>(fleetList.size)
        for (fleet in fleetList) {
            val isSelected = fleet.id == selectedFleetId
            val onClick = OfferSelectionHandler(this)
            items.add(FleetModel(fleet.id, fleet.name, isSelected, onClick))
        }
        return items
    }

    // Runs the promo, prebook and fleet loads one after another on a single IO coroutine, at most
    // once until clearSelection resets dataLoadStarted. The fleet fetch is not forced, so
    // unchanged addresses skip it.
    fun loadRowsIfPossible() {
        if (!dataLoadStarted) {
            dataLoadStarted = true
            viewModelScope.launch(Dispatchers.IO) {
                fetchPromoAvailability()
                fetchPrebookingAvailability()
                fetchFleets(false)
            }
        }
    }

    // Clears the stored booking request together with the fleet selection, but keeps offerId, so
    // the next fleets can preselect the same offer.
    suspend fun resetFleetViewModelData() {
        pendingOfferId = null
        cancelRequestUseCase.execute(null)
        selectedFleet = null
        selectedOffer = null
        fleets = null
    }

    // At most one booking request runs at a time: a call while bookingJob is set starts nothing
    // and only posts isLoading false.
    fun sendBookingRequest() {
        bookingButton.postValue(bookingButton.value?.copy(isLoading = true))
        if (bookingJob == null) {
            bookingJob = viewModelScope.launch(Dispatchers.IO) { createBooking() }
        } else {
            bookingButton.postValue(bookingButton.value?.copy(isLoading = false))
        }
    }

    // Example: a coupon for fleet f1 survives selecting f1 and is dropped when f2 or no fleet is
    // selected; a coupon without a fleetId survives only a null fleet.
    fun selectFleet(fleetId: String?) {
        val fleet = fleets?.fleets?.find { it.id == fleetId }
        selectedFleet = fleet
        if (coupon?.fleetId != fleet?.id) {
            coupon = null
        }
    }

    fun fetchRowsInBackground() {
        // The surge amount comes from the fare fetched for the selected offer's displayed state,
        // so no surge banner is built until that fare has arrived.
        val amount = selectedOffer?.let { displayedOffers[it] }?.fare?.surgePrice
        var model: BannerModel? = null
        if (amount != null) {
            // Type ordinal: 0 is formatted as a price, 1 as a percentage, 2 shows no message
            val text = when (amount.type.ordinal) {
                0 -> priceFormatter.formatPrice(amount.amountAsType)
                1 -> percentFormatter.formatCount(amount.amountAsType?.toInt())
                2 -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (text != null) {
                trackEvent(analyticsTracker, SurgePricingMessageViewed)
                val title = getString(R.string.surge_pricing_message, text)
                model = BannerModel(cellModel = CellModel(title = title), bannerType = BannerType.Warning)
            }
        }
        // The partner banner shows only when no surge banner was built, the fleet is a partner
        // fleet and the user has not closed the banner. Closing it sets the flag and posts null at
        // once.
        if (model == null && selectedFleet?.type == FleetType.PARTNER && !partnerMessageDismissed) {
            trackEvent(analyticsTracker, PartnerFleetMessageViewed)
            val title = getString(R.string.partner_fleet_message)
            val closeIcon = IconModel(
                resourceId = R.drawable.ic_clear,
                onClick = {
                    partnerMessageDismissed = true
                    banner.postValue(null)
                },
            )
            model = BannerModel(cellModel = CellModel(title = title, endIcon = closeIcon), bannerType = BannerType.Info)
        }
        // Posting null clears any earlier banner.
        banner.postValue(model)
    }

    // Rows are built on the main thread and on the fare jobs' threads: one build at a time, so a
    // build that read no fare yet cannot post its rows after the build of the fare that landed.
    @Synchronized
    fun buildOfferRows() {
        // displayedOffers holds at most one offer, so this builds zero or one row.
        val rows = ArrayList<OfferCellModel>(displayedOffers.size)
        for ((offer, state) in displayedOffers) {
            val fare = state.fare
            val currentCoupon = coupon
            val currentOffer = selectedOffer
            val isSelected = currentOffer?.id == offer.id
            // The change-fleet action is offered only when the selected fleet has more than one
            // offer; it ignores its argument and passes the selected fleet's id.
            val onChangeFleet: ((String) -> Unit)? =
                if ((selectedFleet?.offers?.size ?: 0) > 1) {
                    { _: String -> selectedFleet?.let { onFleetSelected(it.id) } }
                } else {
                    null
                }
            // Example: 4 or 6 seats get the car icon, 7 seats get the van.
            val iconRes = if (offer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            val seatsText = seatsLabel(offer.seats, offer.seats.toString())
            val isAccessible = offer.vehicleType == VehicleType.ACCESSIBLE
            // The price and its detail come from two formatFare calls on the same fare.
            val price = PriceUiMapper.formatFare(fareFormatter, fare).price
            val fareText = getApplication<Application>().getFareTypeLabel(fare)
            val priceDetail = PriceUiMapper.formatFare(fareFormatter, fare).detail
            // The discount text depends on the coupon and on whether this row is the selected
            // offer.
            val discount = PriceUiMapper.discountText(this, priceFormatter, percentFormatter, currentCoupon, isSelected)
            rows.add(
                OfferCellModel(
                    id = offer.id,
                    name = offer.name,
                    description = offer.description.orEmpty(),
                    iconRes = iconRes,
                    seatsText = seatsText,
                    price = price,
                    priceDetail = priceDetail,
                    fareText = fareText,
                    discount = discount,
                    isAccessible = isAccessible,
                    onChangeFleet = onChangeFleet,
                    isFeatured = offer.isFeatured,
                ),
            )
        }
        // Only the first row is published as the selected cell; with no row, null is posted and no
        // effect fires.
        val first = rows.firstOrNull()
        selectedOfferCell.postValue(first)
        if (first != null) {
            offerEffect.postValue(Event(OfferSelectedEffect))
        }
        // The banners are rebuilt after every row build, so they follow the fare that just
        // arrived.
        fetchRowsInBackground()
    }

    // Shows the offer whose id is offerId when it has a state, else the selected fleet's first
    // offer; without a selected fleet the rows are cleared. Either path then starts fare jobs and
    // rebuilds the rows while still holding the lock, so those jobs wait until this returns.
    @Synchronized
    fun populateOfferStates() {
        displayedOffers.clear()
        val fleet = selectedFleet
        if (fleet != null) {
            if (offerId != null) {
                val preferred = offerStates.keys.find { it.id == offerId }
                if (preferred != null) {
                    displayedOffers[preferred] = offerStates[preferred] ?: OfferState()
                    fetchOfferDetails()
                    buildOfferRows()
                    return
                }
            }
            val first = fleet.offers.firstOrNull()
            if (first != null) {
                displayedOffers[first] = offerStates[first] ?: OfferState()
            }
        }
        fetchOfferDetails()
        buildOfferRows()
    }

    // Each call tracks a booking view; the payment method is fetched only while none is selected.
    override fun refresh() {
        trackEvent(analyticsTracker, BookingViewed)
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.IO) { fetchPaymentMethod() }
        }
    }

    /** The booking's custom fields were filled in and submitted: the booking request goes out. */
    fun onCustomFieldsSubmitted() {
        sendBookingRequest()
    }

    /** The flight details asked for before booking were submitted: the booking request goes out. */
    fun onCaltaRixSubmitted() {
        sendBookingRequest()
    }

    /**
     * The offer picked on the vehicle list becomes the pending and preferred choice, so it is
     * selected in its fleet and its row is shown.
     */
    fun onOfferSelected(offer: Offer2) {
        pendingOfferId = offer.id
        offerId = offer.id
        resolveSelectedFleet()
        populateOfferStates()
    }

    /**
     * The sheet's layout as the screen reads and sets it: hidden while the fleets have no
     * coverage ([sheetMode] HIDDEN), wrapped around the content otherwise.
     */
    var sheetState: AddressFieldDisplayMode
        get() = if (sheetMode == SheetMode.HIDDEN) AddressFieldDisplayMode.HIDDEN else AddressFieldDisplayMode.WRAP
        set(value) {
            sheetMode = if (value == AddressFieldDisplayMode.HIDDEN) SheetMode.HIDDEN else SheetMode.WRAP
        }

    /** The booking button's payment state: the error of the last Google Pay attempt, cleared when the user cancels. */
    val bookingButtonState = MutableLiveData<BookingButtonState?>()

    /** One event per published offer row, so the booking map behind the sheet follows the offer. */
    val offerRideEvent: LiveData<Event<OfferSelectedEffect>>
        get() = offerEffect

    /** One event each time the dismissal of the offer screen has gone through. */
    val dismissEvent = MutableLiveData<Event<Unit>>()

    /**
     * Observed by the screen while its view exists: a mediator follows its sources only while it
     * is observed, so this keeps [loadingState] (and with it the screen's status) up to date.
     */
    val validationTrigger: LiveData<Event<Unit>> = loadingState.map { Event(Unit) }

    /**
     * A warning the user must acknowledge before the booking goes on (its positive action resends
     * the request with [retryPending] set); both actions post null to take it down.
     */
    val popupState = MutableLiveData<AcknowledgeBookingAction>()

    /** Set when the user accepted the warning of [popupState] and the request was sent again. */
    var retryPending = false

    /**
     * The payment data Google Pay returned: it becomes the payment method and the booking request
     * goes out; a failure shows the generic error.
     */
    fun processGooglePayToken(token: String) {
        // Copying a null state posts null.
        bookingButtonState.postValue(bookingButtonState.value?.copy(error = null))
        viewModelScope.launch(Dispatchers.IO) { GooglePayTokenCoroutine(this@OfferViewModelImpl, token).run() }
    }

    /** A marker tapped on the map asks for that address field to be edited. */
    fun onAddressFieldEvent(type: AddressFieldType) {
        viewModelScope.launch(Dispatchers.IO) { RequestAddressChangeJob(this@OfferViewModelImpl, type).run() }
    }

    /** The screen's view is ready: the rows show as loading until fleets, offer and payment report. */
    fun startOffersLoading() {
        // Recomputes the status from the current states at once, without waiting for one of them
        // to change.
        updateLoadingState()
    }
    /**
     * The error dialog of a failed offer step: the generic error, with the backend's error [code]
     * after the message when there is one.
     */
    fun createDialog(code: String?): DialogEvent {
        // Example: code 42 gives the message followed by (42).
        val message = getString(R.string.generic_error_subtitle)
        return errorDialog(if (code != null) "$message ($code)" else message)
    }

    /** The id of the offer last saved as the booking's offer; null once the selection is cleared. */
    var selectedOfferId: String? = null

    /** The preferred offer's id ([offerId]), under the name the fleet selection uses. */
    var preferredOfferId: String?
        get() = offerId
        set(value) {
            offerId = value
        }

    /** The fleet tabs ([fleetTabs]), under the name the fleet selection uses. */
    val fleetItems: MutableLiveData<List<FleetModel>?>
        get() = fleetTabs

    /**
     * The offer selection was cleared with a fleet change: the booking's stored offer is cleared too,
     * at once, so the clear can't land after the new fleet's offer is saved.
     */
    fun onSelectionCleared() {
        // runBlocking holds the calling thread until the clear returns.
        runBlocking { cancelRequestUseCase.execute(null) }
    }

    /** Selects the offer again within the current fleet (its first offer once the ids are cleared) and rebuilds the rows. */
    fun refreshOfferSelection() {
        resolveSelectedFleet()
        populateOfferStates()
    }
    /** Checks a payment method before the screen selects it (Google Pay from the native-pay prompt). */
    val paymentValidator = PaymentValidator(cardSelectionUseCase)

    /** The selected payment method ([selectedPaymentMethod]), under the name the native-pay prompt uses. */
    var selectedPayment: PaymentMethod2?
        get() = selectedPaymentMethod
        set(value) {
            selectedPaymentMethod = value
        }

    /** The payment row ([paymentCell]), under the name the native-pay prompt uses. */
    val paymentSheet: MutableLiveData<PaymentMethodItemModel>
        get() = paymentCell

    /** The user accepted the native-pay prompt: Google Pay becomes the payment method when it validates. */
    suspend fun nativePayAcceptCoroutine() {
        NativePayDialogContinuation(this).run()
    }

    /**
     * The messages the offer sheet shows once it has loaded (the surge-pricing or partner-fleet
     * banner of the selected offer): requested after the native-pay prompt has gone, or at once
     * when there is no prompt, so that the two never show together.
     */
    fun requestOnLoadDialogs() {
        fetchRowsInBackground()
    }
    // Each helper stores its view model or LiveData on the continuation before running its step,
    // then returns Unit.
    companion object {
        /** The booking request step of [viewModel], resumed through [continuation]: the booking is created. */
        suspend fun processBookingAction(viewModel: OfferViewModelImpl, continuation: RequestBookingContinuation): Any? {
            continuation.viewModel = viewModel
            // createBooking handles the answer only while bookingJob holds an uncancelled job, as
            // set by sendBookingRequest.
            viewModel.createBooking()
            return Unit
        }

        /** The promo-code step of [viewModel], resumed through [continuation]: whether a promo code can be added is loaded. */
        suspend fun loadPromoApplied(viewModel: OfferViewModelImpl, continuation: UpdatePromoCodeConfigContinuation): Any? {
            continuation.viewModel = viewModel
            viewModel.fetchPromoAvailability()
            return Unit
        }

        /** The scheduling step of [viewModel], resumed through [continuation]: whether prebooking is offered is loaded. */
        suspend fun loadPrebookVisibility(viewModel: OfferViewModelImpl, continuation: UpdateScheduleConfigContinuation): Any? {
            continuation.scheduleLiveData = viewModel.prebookEnabled
            viewModel.fetchPrebookingAvailability()
            return Unit
        }
    }
}
