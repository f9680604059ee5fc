/*
 * Backs the long-waiting confirmation screen. It fetches the booking's fare on the IO dispatcher,
 * caches it in fare, and posts booking details rebuilt with that fare on dialogState. start()
 * fetches only while no fare is cached. startWaiting() first posts the long-waiting texts, always
 * fetches, and also publishes the result on fareState. The loading flag follows the base
 * combinedState through LoadingStateObserver. The remaining overrides post analytics events.
 */
package elnovia

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import fares.FareRepository
import fares.FareRepositoryImpl
import app.formatting.BookingRepository
import app.formatting.BookingsFormatter as BookingRepositoryImpl
import app.formatting.DecimalPriceFormatter
import app.formatting.UiUtils
import app.fare.AndroidFareDisplayFormatter
import app.fare.FareDisplayFormatter
import com.apcurium.MK.ACTaxi.R
import state.Result
import network.NetworkStatus as PermissionCheck
import analytics.ride.CancelRideConfirmSelectedLongWaitingEvent
import analytics.ride.CancelRideDialogViewedLongWaitingEvent
import analytics.ride.CancelRideSelectedLongWaitingEvent
import analytics.ride.CloseSearchDriverLongWaitingSelectedEvent
import analytics.ride.RideCancelledViewedLongWaitingEvent
import analytics.ride.SearchDriverLongWaitingViewedEvent
import domain.fare.Fare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import bookingstate.BookingRepository as CancelBookingAction
import app.formatting.BookingRepository as RefreshAction
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.bindings.EndRideAltRef
import app.booking.bindings.GoToNotificationsPermissionPromptRef
import app.booking.bindings.GoToWaitingConfirmationCancellationReasonsRef
import app.booking.bindings.UpdateElnoViaStepRef2
import app.booking.elnovia.BaseElnoViaViewModel
import app.booking.mapper.createBookingDetails
import cancellation.CancelBookingUseCase as ElnoViaUseCase
import app.ui.getStringResource
import app.ui.trackAsync
import booking.model2.BookingDetailsModel as DialogState

class WaitingConfirmationViewModel internal constructor(
    application: Application,
    cancelBookingAction: CancelBookingAction,
    refreshAction: RefreshAction,
    elnoViaUseCase: ElnoViaUseCase,
    goToWaitingConfirmationCancellationReasonsRef: GoToWaitingConfirmationCancellationReasonsRef,
    endRideAltRef: EndRideAltRef,
    updateElnoViaStepRef2: UpdateElnoViaStepRef2,
    pricingFormatter: DecimalPriceFormatter,
    goToNotificationsPermissionPromptRef: GoToNotificationsPermissionPromptRef,
    permissionCheck: PermissionCheck,
    fareRepositoryImpl: FareRepositoryImpl,
    bookingRepositoryImpl: BookingRepositoryImpl,
    uiUtils: UiUtils,
    androidFareDisplayFormatter: AndroidFareDisplayFormatter,
    analyticsTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
) : BaseElnoViaViewModel(
    application,
    analyticsTracker,
    elnoViaUseCase,
    cancelBookingAction,
    refreshAction,
    permissionCheck,
    pricingFormatter,
    goToNotificationsPermissionPromptRef,
    endRideAltRef,
    updateElnoViaStepRef2,
    goToWaitingConfirmationCancellationReasonsRef,
) {
    /**
     * Constructor implementations held through their interfaces. uiUtils serves as a second
     * BookingRepository for createBookingDetails.
     */
    private val fareRepository: FareRepository = fareRepositoryImpl
    private val bookingRepository: BookingRepository = bookingRepositoryImpl
    private val uiUtilsRepository: BookingRepository = uiUtils
    private val fareDisplayFormatter: FareDisplayFormatter = androidFareDisplayFormatter
    private val tracker: TrackAnalyticsEventUseCase = analyticsTracker
    /**
     * Rebuilt booking details, posted only by updateUiState().
     */
    val dialogState = MutableLiveData<DialogState>()
    /**
     * Inside apply, this is the mediator itself, so the observer posts true or false into it
     * whenever combinedState changes.
     */
    val loading = MediatorLiveData<Boolean>().apply {
        addSource(
            combinedState,
            Observer(LoadingStateObserver(this, this@WaitingConfirmationViewModel)),
        )
    }
    /**
     * Cached fare. It is null before any fetch and after a failed one, so the next start() fetches
     * again.
     */
    private var fare: Fare? = null
    val longWaitingTitle = MutableLiveData<String>()
    val longWaitingSubtitle = MutableLiveData<String>()
    val longWaitingDescription = MutableLiveData<String>()

    override fun onCloseClicked() {
        // Base handling runs first, then the close event is tracked.
        super.onCloseClicked()
        trackAsync(tracker, CloseSearchDriverLongWaitingSelectedEvent)
    }

    /**
     * Returns false when there is no booking.
     */
    override fun isBookingActive(): Boolean = booking?.let(UiUtils::isActiveTrip) ?: false

    override fun start() {
        // The fare is fetched once; later calls only refresh the details.
        booking?.takeIf { fare == null }?.also { _ ->
            viewModelScope.launch(Dispatchers.IO) {
                // Runs on the IO dispatcher, and a Failure yields null. invokeOnCompletion calls
                // updateUiState once the job ends, even when it was cancelled or threw. With no
                // booking, or with a fare already cached, updateUiState runs at once instead.
                fare = when (val result = fareRepository.getFare()) {
                    is Result.Success -> result.data
                    is Result.Failure -> null
                }
            }.invokeOnCompletion { updateUiState() }
        } ?: updateUiState()
    }

    override fun trackScreenViewed() {
        trackAsync(tracker, SearchDriverLongWaitingViewedEvent)
    }

    override fun trackCancelDialogViewed() {
        trackAsync(tracker, CancelRideDialogViewedLongWaitingEvent)
    }

    override fun trackCancelSelected() {
        trackAsync(tracker, CancelRideSelectedLongWaitingEvent)
    }

    /**
     * Only tracks; unlike SearchDriverViewModel, it posts no navigation event.
     */
    override fun onRideCancelled() {
        trackAsync(tracker, RideCancelledViewedLongWaitingEvent)
    }

    override fun trackCancelConfirmSelected() {
        trackAsync(tracker, CancelRideConfirmSelectedLongWaitingEvent)
    }

    private fun updateUiState() {
        // Does nothing without a booking. The copy carries the cached fare, so a failed fetch
        // yields details whose fare is null. It uses postValue because it can run from the
        // completion handler off the main thread.
        booking?.let { booking ->
            dialogState.postValue(
                createBookingDetails(
                    getApplication(),
                    booking.copy(fare = fare),
                    bookingRepository,
                    uiUtilsRepository,
                    fareDisplayFormatter,
                )
            )
        }
    }

    /**
     * Called at the start of startWaiting(); it fetches nothing itself.
     */
    fun showLongWaiting() {
        longWaitingTitle.postValue(getStringResource(R.string.elnoVia_long_waiting_title))
        longWaitingSubtitle.postValue(getStringResource(R.string.elnoVia_long_waiting_subtitle))
        longWaitingDescription.postValue(getStringResource(R.string.elnoVia_long_waiting_description))
        with(this@WaitingConfirmationViewModel) {
            setStatus(0)
        }
    }

    /**
     * The booking's fare, posted once each fetch of [startWaiting] ends (null when it failed); the
     * screen stops polling on any value.
     */
    val fareState = MutableLiveData<Fare?>()

    /**
     * Starts the waiting screen: shows its long-waiting texts, fetches the fare of the booking,
     * posts it on [fareState] and then shows the booking details with it.
     */
    fun startWaiting() {
        // Unlike start(), this fetches even when a fare is already cached, and overwrites it.
        showLongWaiting()
        viewModelScope.launch(Dispatchers.IO) {
            fare = when (val result = fareRepository.getFare()) {
                is Result.Success -> result.data
                is Result.Failure -> null
            }
            // fareState gets the value before updateUiState runs. If getFare() throws, fareState
            // is not posted, but updateUiState still runs on completion.
            fareState.postValue(fare)
        }.invokeOnCompletion { updateUiState() }
    }
}
