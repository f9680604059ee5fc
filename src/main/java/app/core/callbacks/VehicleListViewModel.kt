/*
 * Backs the offers screen. load fetches the current offer and the fleet's offers and refills the
 * shared offers list. addCurrentOffer then builds the selected offer's detail cell from fare,
 * coupon and ETA lookups in a background job that can be cancelled. List cells and the detail cell
 * go to separate LiveData, which the screen reads through the read-only state properties at the
 * end. Picking a list item rebuilds the detail cell and republishes the list so the selection mark
 * moves. Confirm sends the selected offer to the confirmation use case and then to
 * onOfferConfirmed.
 */
package app.core.callbacks

import aj.EtaUseCase
import aj.EtaUseCase as EtaUseCaseImpl
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import bi.GetFareUseCase
import bi.GetFareUseCase as GetFareUseCaseImpl
import app.formatting.IntFormatter as PercentFormatter
import app.formatting.PercentFormatterImpl
import app.formatting.PriceFormatter
import app.formatting.CurrencyPriceFormatter as PriceFormatterImpl
import booking.model.DomainOffer as Offer2
import app.fare.FareDisplayFormatter as FareFormatter
import app.fare.AndroidFareDisplayFormatter as FareFormatterImpl
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericError
import state.Result
import app.booking.offer.OfferCellModel
import app.util.Event
import domain.fleet.FetchCurrentSelectedFleetByIdUseCase as FleetRepository
import domain.fleet.FetchCurrentSelectedFleetByIdUseCaseImpl as FleetRepositoryImpl
import app.coupon.GetBookingCouponUseCase
import app.coupon.GetBookingCouponUseCaseImpl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import qk.OfferConfirmationUseCase
import app.booking.mapper.buildPromoDiscount
import app.booking.mapper.formatFare
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenViewModel
import app.ui.getFareTypeLabel as getFareDisclaimer
import app.ui.getFormattedString
import app.ui.getPluralFormatted as getSeatsLabel
import app.ui.getString
import yh.VehicleRepository
import yh.VehicleRepository as VehicleRepositoryImpl

abstract class VehicleListViewModel(
    application: Application,
    fleetRepository: FleetRepositoryImpl,
    vehicleRepository: VehicleRepositoryImpl,
    fareUseCase: GetFareUseCaseImpl,
    couponUseCase: GetBookingCouponUseCaseImpl,
    etaUseCase: EtaUseCaseImpl,
    private val offerConfirmationUseCase: OfferConfirmationUseCase,
    fareFormatter: FareFormatterImpl,
    percentFormatter: PercentFormatterImpl,
    priceFormatter: PriceFormatterImpl,
    internal val onOfferConfirmed: (Offer2) -> Unit,
    internal val onErrorDismissed: () -> Unit
) : ScreenViewModel(application) {

    /**
     * Each dependency is stored under its interface type, so the rest of the class sees only the
     * interface.
     */
    private val fleetRepository: FleetRepository = fleetRepository
    private val vehicleRepository: VehicleRepository = vehicleRepository
    private val fareUseCase: GetFareUseCase = fareUseCase
    private val couponUseCase: GetBookingCouponUseCase = couponUseCase
    private val etaUseCase: EtaUseCase = etaUseCase
    private val fareFormatter: FareFormatter = fareFormatter
    private val percentFormatter: PercentFormatter = percentFormatter
    private val priceFormatter: PriceFormatter = priceFormatter

    /**
     * Kept so that a new selection can cancel the previous detail build.
     */
    private var loadJob: Deferred<Unit?>? = null
    /**
     * Shared by the detail cell and the list's selection mark. addCurrentOffer sets it even when
     * the offer is null or missing from the list.
     */
    private var selectedOffer: Offer2? = null
    /**
     * Filled by load on the IO dispatcher and read by the selection and publish methods. Each
     * successful fleet fetch clears and refills it as a whole.
     */
    private val offers: ArrayList<Offer2> = ArrayList()
    val _currentOffer: MutableLiveData<OfferCellModel> = MutableLiveData()
    val _offers: MutableLiveData<List<OfferCellModel>> = MutableLiveData()

    /**
     * Starts with the confirm label, and its onClick sends taps to onOfferConfirmSelected.
     */
    val button: MutableLiveData<PrimaryButtonModel> = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(getString(R.string.offers_screen_button_confirm), null, false, onClick = ::onOfferConfirmSelected)
    }

    /**
     * Runs when the dialog is cancelled, but it only calls the onErrorDismissed callback. It
     * leaves the offers and the selection as they are.
     */
    final override fun reset() {
        onErrorDismissed()
    }

    /**
     * Any non-success result becomes null, which load treats as a failure.
     */
    private suspend fun fetchCurrentOffer(): Offer2? {
        val result = vehicleRepository.getCurrentOffer(null)
        return if (result is Result.Success) result.data else null
    }

    /**
     * On success the status set on entry is not cleared here. addCurrentOffer sets it again and
     * resets it to 0 when its job ends.
     */
    fun load(fleetId: String) {
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current offer the load stops here, clearing the status and showing an
            // error.
            val currentOffer = fetchCurrentOffer() ?: run {
                setStatus(0)
                errorDialogEvents.postValue(Event(GenericError))
                return@launch
            }
            // The fleet is fetched only after the current offer is known, because the offer is
            // needed to mark the selection once the list is filled.
            val result = fleetRepository.fetchFleet(fleetId)
            if (result is Result.Success) {
                offers.clear()
                offers.addAll(result.data.offers)
                // This must follow the refill, because addCurrentOffer looks the offer up by id in
                // offers. For example, a current offer with id "a" and a fleet list without "a"
                // ends with no detail cell.
                addCurrentOffer(currentOffer)
                publishOfferItems()
            } else if (result is Result.Error) {
                errorDialogEvents.postValue(Event(GenericError))
                // Posts the error and also calls the dismiss callback right away.
                onErrorDismissed()
            }
        }
    }

    fun publishOfferItems() {
        // Copied to a local so that every cell is compared against the same selection during the
        // mapping.
        val selectedOffer = selectedOffer
        val onItemSelected: (String) -> Unit = ::onOfferItemSelected
        _offers.postValue(offers.map { offer ->
            val isSelected = selectedOffer?.id == offer.id
            // Six seats or fewer get the car icon and more get the van icon, so 4 seats shows a
            // car and 8 shows a van.
            val iconRes = if (offer.seats <= 6) R.drawable.ic_offer_car else R.drawable.ic_offer_van
            // List cells carry only id, name, icons, the selection flag and the tap handler. The
            // fare, ETA and seat text go only to the detail cell.
            OfferCellModel(offer.id, offer.name, offer.iconUrl, iconRes, "", "", "", "", null, null, false, isSelected, onItemSelected, false)
        })
    }

    fun addCurrentOffer(offer: Offer2?) {
        selectedOffer = offer
        setStatus(2)
        // Cancels any unfinished detail build so that a newer selection is not overtaken by an
        // older one.
        loadJob?.cancel()
        loadJob = viewModelScope.async(Dispatchers.IO) {
            // If the offer is null or not in the loaded list, the job ends with null and the
            // status is reset to 0.
            val currentOffer = offers.firstOrNull { it.id == offer?.id } ?: run {
                setStatus(0)
                return@async null
            }
            // The fare and coupon lookups run one after the other. A failure of either becomes
            // null and is still passed to the formatters.
            val fareResult = fareUseCase.getFare(currentOffer)
            val fare = when (fareResult) {
                is Result.Success -> fareResult.data
                is Result.Error -> null
            }
            val couponResult = couponUseCase.getCoupon()
            val coupon = when (couponResult) {
                is Result.Success -> couponResult.data
                is Result.Error -> null
            }
            // Only whether the ETA lookup succeeded is kept; its data is not used.
            val hasEta = when (etaUseCase.getEta()) {
                is Result.Success -> true
                is Result.Error -> false
            }
            // The seat count picks the plural form and is also the formatted argument, so 4 gives
            // the form for 4 with "4" in it.
            val seatsLabel = getSeatsLabel(currentOffer.seats, currentOffer.seats.toString())
            val fareSubtitle = formatFare(fareFormatter, fare).contentDescriptorValue
            val eta = currentOffer.eta?.toString()
            // The offer's own ETA label is only shown when the ETA lookup did not succeed
            val etaLabel = when (hasEta) {
                true -> ""
                // An offer ETA of 5 is put into the ETA label string as "5".
                false -> if (eta != null) getFormattedString(R.string.offers_screen_label_eta, eta) else ""
            }
            val fareTitle = formatFare(fareFormatter, fare).displayValue
            val fareDisclaimer = getApplication<Application>().getFareDisclaimer(fare)
            val isVehicleTypeTwo = currentOffer.vehicleType == 2
            val discount = buildPromoDiscount(priceFormatter, percentFormatter, coupon, true)
            // The detail cell has no icons and no tap handler, and it is never marked selected.
            _currentOffer.postValue(OfferCellModel(currentOffer.id, currentOffer.name, null, null, seatsLabel, fareTitle, fareSubtitle, etaLabel, fareDisclaimer, discount, isVehicleTypeTwo, false, null, currentOffer.isFeatured))
            setStatus(0)
            Unit
        }
    }

    /**
     * A tap is ignored when the offer is already selected or interaction is not enabled. An
     * unknown id gives a null offer, which differs from a non-null selection. In that case the
     * detail is cleared and no item is left selected.
     */
    private fun onOfferItemSelected(offerId: String) {
        val offer = offers.firstOrNull { it.id == offerId }
        if (selectedOffer != offer && isInteractionEnabled.value == true) {
            clearCurrentOffer()
            // clearCurrentOffer runs before the new build starts. publishOfferItems runs after
            // addCurrentOffer has updated selectedOffer, so the mark lands on the new item.
            addCurrentOffer(offer)
            publishOfferItems()
        }
    }

    /**
     * Does nothing without a selection. The three calls run in order on one IO coroutine.
     * onErrorDismissed runs once the coroutine completes, whether it finished, failed or was
     * cancelled.
     */
    private fun onOfferConfirmSelected() {
        val offer = selectedOffer
        if (offer != null) {
            viewModelScope.launch(Dispatchers.IO) {
                onConfirmStarted()
                offerConfirmationUseCase.confirm(offer)
                onOfferConfirmed(offer)
            }.invokeOnCompletion { onErrorDismissed() }
        }
    }

    /**
     * Called on the IO coroutine before the offer is confirmed.
     */
    abstract fun onConfirmStarted()

    /**
     * Called before the build for a newly tapped offer starts.
     */
    abstract fun clearCurrentOffer()

    /**
     * The fragment calls this on every resume.
     */
    abstract fun refreshOffers()

    /** The offer whose details are shown above the list, for the offers screen; null before one. */
    val currentOfferState: LiveData<OfferCellModel?> = _currentOffer.map { it }

    /** The offers of the list, for the offers screen. */
    val offersState: LiveData<List<OfferCellModel>> get() = _offers

    /** True while the current offer's details load, for the offers screen. */
    val isLoadingState: LiveData<Boolean> get() = inProgressState

    /** The confirm button under the list, for the offers screen. */
    val confirmButtonState: LiveData<PrimaryButtonModel> get() = button
}
