/*
 * Runs a driver search screen that pairs the passenger with a driver. search() fetches pairing
 * infos for the query on a background dispatcher, caches them in a list guarded by its own lock,
 * and publishes display rows through pairingItems; failures show as an inline error or a dialog.
 * Tapping a row maps it back to the cached info by booking reference and marks it as confirming.
 * It then asks the confirm use case to pair, and a success goes to the confirmed callback. Rows
 * are rebuilt when the selection is set and when it is cleared, so their confirming and clickable
 * flags follow selectedPairingInfo.
 */
package app.zalvera

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.apcurium.MK.ACTaxi.R

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.PairingServiceErrorEvent
import com.belronex.passengerapp.GenericDialogErrorEvent

import app.analytics.events2.PairPaySearchDriverFailed
import app.analytics.events2.PairPaySearchDriverSelected
import app.analytics.events2.PairPaySearchDriverSucceeded
import app.analytics.events2.PairPaySearchDriverViewed

import app.addressfield.InlineErrorViewModel

import app.booking.bindings.GoToCodeValidationRef
import app.booking.bindings.EndRideRef3
import app.booking.bindings.ZalveRaDismissedRef

import app.confirmpairing.ConfirmPairingUseCase
import app.confirmpairing.ConfirmPairingUseCaseImpl

import androidx.lifecycle.viewModelScope

import app.driver.DriverVehicleInfoViewModel as DriverVehicleInfo

import app.pairing3.PairingInfoUseCase
import app.pairing3.FetchPairingInfoUseCaseImpl as PairingInfoUseCaseImpl

import app.result2.PairingResult
import app.result2.PairingStatus

import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackAnalyticsEventUseCaseImpl

import app.ui.PropertyViewModel
import app.ui.ScreenViewModel
import app.ui.trackAsync
import app.ui.trackEvent
import app.ui.getStringResource
import app.ui.makeBoldSpan

import app.util.Event
import app.renvonix.StatusType
import app.util.runIfBothNonNull

import app.vehicle.getDescription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Concrete use cases and navigation references come in through the constructor and are kept below
 * only as their interface or function types.
 */
class ZalveRaViewModel internal constructor(
    application: Application,
    searchRepository: PairingInfoUseCaseImpl,
    pairingRepository: ConfirmPairingUseCaseImpl,
    dispatcherProvider: TrackAnalyticsEventUseCaseImpl,
    onPairingConfirmed: GoToCodeValidationRef,
    onRetry: EndRideRef3,
    onDismiss: ZalveRaDismissedRef
) :
    ScreenViewModel(application) {

    private val searchRepository: PairingInfoUseCase = searchRepository

    private val pairingRepository: ConfirmPairingUseCase = pairingRepository

    private val dispatcherProvider: TrackAnalyticsEventUseCase = dispatcherProvider

    /**
     * Receives the chosen info and the pairingIntentId from a successful confirmation, not the
     * original booking reference.
     */
    private val onPairingConfirmed: (DomainPairingInfo, String) -> Unit = onPairingConfirmed

    /**
     * Handed to PairingServiceErrorEvent so the error dialog can offer this action.
     */
    private val onRetry: () -> Unit = onRetry

    private val onDismiss: suspend () -> Unit = onDismiss

    /**
     * Holds the info whose confirmation is in flight. While it is non-null, every built row is
     * unclickable and the matching row shows as confirming.
     */
    internal var selectedPairingInfo: DomainPairingInfo? = null

    /**
     * Starts as an empty string; search() still falls back to an empty query if the value is null.
     */
    val searchQuery: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    val searchError: MutableLiveData<InlineErrorViewModel> = MutableLiveData()

    val pairingItems: MutableLiveData<List<PairingInfoSuggestionsItem>> = MutableLiveData()

    /**
     * True while a pairing is being confirmed: some row is shown in its confirming state.
     */
    val isConfirmingPairing: LiveData<Boolean> =
        pairingItems.map { items -> items.any { it.isConfirmingPairing == true } }

    /**
     * Caches the latest search results. It is touched from the main thread on selection and from
     * Default coroutines, so every access synchronizes on the list itself.
     */
    private val pairingInfos = ArrayList<DomainPairingInfo>()

    override fun requestDismiss() {
        // onDismiss is a suspend function, so it needs a coroutine to run in.
        viewModelScope.launch(Dispatchers.Default) {
            onDismiss()
        }
    }

    override fun refresh() {
        // Refresh only records that the screen was viewed; it does not start a search.
        trackAsync(dispatcherProvider, PairPaySearchDriverViewed)
    }

    private suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val bookingReferenceId = pairingInfo.bookingReferenceId
        val fleetId = pairingInfo.fleetId

        // A success confirms the pairing. PairingError posts a dialog that offers onRetry, and any
        // other Error posts a generic dialog.
        when (val confirmPairingStatus = pairingRepository.confirmPairing(bookingReferenceId, fleetId)) {
            is PairingResult.Success -> {
                val finalBookingReferenceId = confirmPairingStatus.data.pairingIntentId
                onPairingConfirmed(pairingInfo, finalBookingReferenceId)
            }

            is PairingResult.PairingError -> errorDialogEvents.postValue(Event(PairingServiceErrorEvent(onRetry)))

            is PairingResult.Error -> errorDialogEvents.postValue(
                Event(
                    GenericDialogErrorEvent()
                )
            )
        }
    }

    fun search() {
        viewModelScope.launch(Dispatchers.Default) {
            val query = searchQuery.value ?: ""
            // Clearing before the fetch means the Idle and Error branches below publish an empty
            // row list.
            synchronized(pairingInfos) { pairingInfos.clear() }
            when (val result = searchRepository.fetchPairingInfo(query)) {
                is PairingStatus.Idle -> {
                    // Idle counts as a search with no match: it is tracked as a failure and shown
                    // as an inline error under the input.
                    dispatcherProvider.trackEvent(PairPaySearchDriverFailed)
                    setStatus(StatusType.IDLE)
                    pairingItems.postValue(buildItems(pairingInfos))
                    searchError.postValue(
                        InlineErrorViewModel(
                            getStringResource(R.string.pair_pay_search_driver_error_description)
                        )
                    )
                }

                is PairingStatus.PairingError -> {
                    setStatus(StatusType.IDLE)
                    errorDialogEvents.postValue(Event(PairingServiceErrorEvent(onRetry)))
                }

                is PairingStatus.Error -> {
                    setStatus(StatusType.IDLE)
                    pairingItems.postValue(buildItems(pairingInfos))
                    errorDialogEvents.postValue(
                        Event(
                            GenericDialogErrorEvent()
                        )
                    )
                }

                is PairingStatus.Success -> {
                    dispatcherProvider.trackEvent(PairPaySearchDriverSucceeded)
                    setStatus(StatusType.IDLE)
                    // Clearing and adding under one lock keeps buildItems from copying a
                    // half-filled list.
                    synchronized(pairingInfos) {
                        pairingInfos.clear()
                        pairingInfos.addAll(result.data)
                    }
                    pairingItems.postValue(buildItems(pairingInfos))
                }
            }
        }
    }

    /**
     * Called through each row's onClick with that row's position in the posted list.
     */
    private fun onPairingSelected(index: Int) {
        trackAsync(dispatcherProvider, PairPaySearchDriverSelected)

        // Maps the row index back to the cached info by booking reference. An index outside the
        // current rows, or no matching reference, yields null.
        val pairingInfo = pairingItems.value?.getOrNull(index)?.let { selectedItem ->
            synchronized(pairingInfos) {
                pairingInfos.firstOrNull {
                    it.bookingReferenceId == selectedItem.bookingReferenceId
                }
            }
        }
        // Assigned even when null, so a miss clears any earlier selection and starts nothing.
        selectedPairingInfo = pairingInfo
        if (pairingInfo != null) {
            // Rebuilding here shows the row as confirming and disables every row before the
            // network call starts.
            pairingItems.postValue(buildItems(pairingInfos))
            viewModelScope.launch(Dispatchers.Default) {
                confirmPairingInfo(pairingInfo)
            }.invokeOnCompletion {
                selectedPairingInfo = null
                pairingItems.postValue(buildItems(pairingInfos))
            }
        }
    }

    private fun buildItems(list: ArrayList<DomainPairingInfo>): List<PairingInfoSuggestionsItem> =
        synchronized(list) { ArrayList(list) }.map {
            val vehicle = it.vehicle
            val driver = it.driver

            val bookingReferenceId = it.bookingReferenceId

            // Feeds the bold span below. For example, with description "Toyota Prius" and model
            // "Prius", startIndex is 7 and endIndex is 12, so makeBoldSpan gets 12. If either
            // value is null, the plain description, possibly null, becomes the title.
            val vehicleDescription = vehicle?.let { v -> v.getDescription(getApplication<Application>()) }

            // Bold the description up to the end of the vehicle model
            val vehicleInfoText =
                runIfBothNonNull(
                    vehicleDescription,
                    vehicle?.model,
                    block = { description: String, model: String ->
                        val startIndex = description.indexOf(model)
                        val endIndex = startIndex + model.length
                        makeBoldSpan(endIndex, description)
                    }
                ) ?: vehicleDescription

            val vehicleLicensePlate = vehicle?.licenceRegistration
            val vehicleRegistrationPlate = vehicle?.plate
            val vehicleRegistration = vehicle?.ref
            val driverId = driver?.id

            // Each property is flagged as showable only when it is neither null nor empty.
            val driverInfo = DriverVehicleInfo(
                PropertyViewModel(canShowProperty = !vehicleRegistration.isNullOrEmpty(), property = vehicleRegistration),
                PropertyViewModel(canShowProperty = !driverId.isNullOrEmpty(), property = driverId),
                PropertyViewModel(canShowProperty = !vehicleRegistrationPlate.isNullOrEmpty(), property = vehicleRegistrationPlate),
                PropertyViewModel(canShowProperty = !vehicleLicensePlate.isNullOrEmpty(), property = vehicleLicensePlate)
            )

            // isConfirmingPairing compares with == against the in-flight selection, and onClick is
            // a bound reference, so a row's index goes straight to onPairingSelected.
            PairingInfoSuggestionsItem(
                bookingReferenceId = bookingReferenceId,
                vehicleTitle = vehicleInfoText,
                driverVehicleInfo = driverInfo,
                isConfirmingPairing = it == selectedPairingInfo,
                isClickable = selectedPairingInfo == null,
                onClick = ::onPairingSelected
            )
        }

}
