/*
 * Drives the prebooking payment authorization screen. It holds the booking, publishes each change
 * of screen and bottom sheet through uiState, and runs use cases in coroutines. A payment method
 * change updates the booking. It then either authorizes the payment, when the response asks for
 * confirmation, or confirms the booking directly. A confirmed booking shows the success sheet and,
 * two seconds later, opens booking details. Failed authorization offers one retry before asking
 * for another payment method.
 */
package app.prebooking2

import android.app.Application
import app.analytics.events2.PrebookingPaymentAuthorizationFailed
import app.analytics.events2.PrebookingPaymentAuthorizationViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import app.booking2.SetDestinationUseCase
import app.booking2.SetDestinationUseCaseImpl
import androidx.lifecycle.viewModelScope
import app.fare.AndroidFareDisplayFormatter
import app.fare.FareDisplayFormatter
import app.formatting.BookingRepository
import app.formatting.LocationBookingRepository
import app.formatting.MapBookingRepository
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.ui.ScreenViewModel
import app.ui.trackEvent
import booking.model.DomainBookingConfirmRequest as BookingConfirmRequest
import booking.model.DomainBooking
import cancellation.CancelBookingUseCase
import cancelbooking.CancelBookingUseCaseImpl
import coordinator.PrebookingPaymentCoordinator
import fares.FareRepository
import fares.FareRepositoryImpl
import mirito.MiriToUseCase
import mirito.MiriToUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.method.UpdatePaymentMethodUseCase
import paymentmethod.PaymentMethodUseCase
import paymentmethod.PaymentMethodUseCaseImpl
import belrevo.PrebookingAuthorizationUseCase
import app.navigation5.PrebookingPaymentAuthorizationCoordinatorImpl
import state.Result
import app.history2.FetchHistoryDetailsUseCase
import app.history2.FetchHistoryDetailsUseCaseImpl
import state.Status

class PrebookingPaymentAuthorizationViewModel(
    application: Application,
    eventChannel: TrackAnalyticsEventUseCaseImpl,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    setDestinationUseCase: SetDestinationUseCaseImpl,
    fareRepository: FareRepositoryImpl,
    fetchFareUseCase: MiriToUseCaseImpl,
    val prebookingPaymentAuthorizationUseCase: PrebookingAuthorizationUseCase,
    val paymentFeeUseCase: UpdatePaymentMethodUseCase,
    paymentMethodUseCase: PaymentMethodUseCaseImpl,
    locationRepository: LocationBookingRepository,
    mapRepository: MapBookingRepository,
    timeProvider: AndroidFareDisplayFormatter,
    dialogManager: PrebookingPaymentAuthorizationCoordinatorImpl,
    getBookingUseCase: FetchHistoryDetailsUseCaseImpl
) : ScreenViewModel(application) {

    /**
     * The constructor takes concrete implementations, and each is kept here under its interface
     * type, so the class and its extensions work only through the interfaces.
     */
    val eventChannel: TrackAnalyticsEventUseCase = eventChannel
    val cancelBookingUseCase: CancelBookingUseCase = cancelBookingUseCase
    val setDestinationUseCase: SetDestinationUseCase = setDestinationUseCase
    val fareRepository: FareRepository = fareRepository
    val fetchFareUseCase: MiriToUseCase = fetchFareUseCase
    val paymentMethodUseCase: PaymentMethodUseCase = paymentMethodUseCase
    val locationRepository: BookingRepository = locationRepository
    val mapRepository: BookingRepository = mapRepository
    val timeProvider: FareDisplayFormatter = timeProvider
    val dialogManager: PrebookingPaymentCoordinator = dialogManager

    /** Fetches the booking to authorize by its id, when the screen opens with one. */
    val getBookingUseCase: FetchHistoryDetailsUseCase = getBookingUseCase

    /**
     * Every write goes through update with copy, so changing one field keeps the others.
     */
    val uiState = MutableStateFlow(PrebookingPaymentAuthorizationScreenState())
    /**
     * Starting at 1, the first authorization failure shows the retry sheet and drops this to 0.
     * Every later failure asks for another payment method.
     */
    private var retriesLeft = 1
    /**
     * While null, authorizing, non-Google Pay method changes and cancelling all stop early, and
     * confirmUpdatedBooking has no fallback.
     */
    var booking: DomainBooking? = null
    /**
     * Set true when a method change starts and cleared when the update fails or the confirm call
     * returns an error or empty status. A change that goes on to authorization leaves it true.
     */
    var changingPaymentMethod = false

    init {
        viewModelScope.launch(Dispatchers.IO) {
            eventChannel.trackEvent(PrebookingPaymentAuthorizationViewed)
        }
    }

    fun onAuthorizationFailed() {
        uiState.update {
            if (retriesLeft > 0) {
                retriesLeft--
                it.copy(bottomSheetState = PaymentAuthorizationState.ERROR_AUTHORIZATION_FAILED_RETRY)
            } else {
                it.copy(bottomSheetState = PaymentAuthorizationState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }
    }

    /**
     * Confirms the booking and maps the result to the sheet: an error shows the change-failed
     * sheet and an empty status shows success. Both clear changingPaymentMethod, while any other
     * status leaves sheet and flag as they are.
     */
    private suspend fun applyPaymentMethod(bookingData: DomainBooking) {
        val request = BookingConfirmRequest(bookingData.bookingId ?: "")
        when (setDestinationUseCase.confirmBooking(request)) {
            is Status.Error -> {
                uiState.update {
                    it.copy(
                        bottomSheetState = PaymentAuthorizationState.CHANGING_PAYMENT_METHOD_FAILED
                    )
                }
                changingPaymentMethod = false
            }
            Status.Empty -> {
                uiState.update {
                    it.copy(
                        bottomSheetState = PaymentAuthorizationState.SUCCESS
                    )
                }
                changingPaymentMethod = false

                // Keeps the success sheet visible for two seconds before leaving the screen.
                delay(2000L)

                // Navigation is launched on the main dispatcher because this can run on IO, as it
                // does from changePaymentMethod.
                viewModelScope.launch(Dispatchers.Main) {
                    NavigateToBookingDetailsCoroutine(this@PrebookingPaymentAuthorizationViewModel).run()
                }
            }
            else -> {}
        }
    }

    /**
     * Confirms a booking whose payment method was just changed, with the same success and failure
     * sheets as a plain change. A null [updatedBooking] falls back to the booking this screen
     * holds; with neither, nothing is sent.
     */
    suspend fun confirmUpdatedBooking(updatedBooking: DomainBooking?) {
        val bookingData = updatedBooking ?: booking ?: return
        applyPaymentMethod(bookingData)
    }

    suspend fun saveBookingAndRefresh() {
        booking?.let {
            withContext(Dispatchers.Main) {
                UpdateBookingDataContinuation(this@PrebookingPaymentAuthorizationViewModel, it)()
            }
        }

        // booking is read again rather than using an else branch, so this runs whenever booking is
        // null at this point, on the main thread like the step above.
        if (booking == null) {
            withContext(Dispatchers.Main) {
                UpdateScreenWithBookingData(this@PrebookingPaymentAuthorizationViewModel)()
            }
        }
    }

    fun authorizePayment() {
        // The authorizing sheet is shown at once, before the status request starts on IO.
        uiState.update {
            it.copy(bottomSheetState = PaymentAuthorizationState.AUTHORIZING)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The whole booking is passed to the status request. With none held, the coroutine
            // ends and the sheet stays on authorizing.
            val bookingId = booking ?: return@launch
            when (prebookingPaymentAuthorizationUseCase.fetchPaymentStatus(bookingId)) {
                is Status.Error -> {
                    // A failed request moves to the retry or choose-another-method sheet and
                    // records the failure event. Empty or other statuses change nothing here.
                    onAuthorizationFailed()
                    eventChannel.trackEvent(PrebookingPaymentAuthorizationFailed)
                }
                Status.Empty -> {
                }
                else -> {}
            }
        }
    }

    fun changePaymentMethod(paymentMethod: PaymentMethod2?) {
        if (paymentMethod == null) {
            return
        }

        // A Google Pay selection with this id only updates the fee with the fare amount, which is
        // null when no booking or fare is held. The sheet, the booking and changingPaymentMethod
        // stay untouched.
        if (paymentMethod is GooglePayPayment && paymentMethod.id == "google_pay") {
            viewModelScope.launch {
                paymentFeeUseCase.updateFee(booking?.fare?.amount)
            }
            return
        }

        val bookingData = booking ?: return

        uiState.update {
            it.copy(bottomSheetState = PaymentAuthorizationState.CHANGING_PAYMENT_METHOD_IN_PROGRESS)
        }
        changingPaymentMethod = true
        // bookingData is the held booking itself, so booking carries the new method whatever the
        // request's outcome.
        bookingData.paymentMethod = paymentMethod

        viewModelScope.launch(Dispatchers.IO) {
            when (val status = paymentMethodUseCase.updatePaymentMethod(bookingData)) {
                is Result.Failure -> {
                    uiState.update {
                        it.copy(
                            bottomSheetState = PaymentAuthorizationState.CHANGING_PAYMENT_METHOD_FAILED
                        )
                    }

                    changingPaymentMethod = false
                }
                is Result.Success -> {
                    val response = status.data

                    // The held booking is replaced by a copy carrying the returned secret before
                    // authorizing. Otherwise the booking is confirmed straight away.
                    if (response.requiresPaymentConfirmation) {
                        booking = booking?.copy(
                            clientPaymentSecret = response.paymentAuthorizationSecret
                        )
                        authorizePayment()
                    } else {
                        applyPaymentMethod(bookingData)
                    }
                }
            }
        }
    }

    /**
     * Cancels the booking this screen holds, as the cancel confirmation dialog asks; with no
     * booking or booking id held, nothing is sent.
     */
    fun cancelBooking() {
        val bookingId = booking?.bookingId ?: return
        // This calls the same-named suspend extension taking the id, which posts an error dialog
        // or dismisses the dialog depending on the result.
        viewModelScope.launch {
            cancelBooking(bookingId)
        }
    }

    fun setLoading(loading: Boolean) {
        // Copies the given value into showPaymentMethodSelector, and no other state field changes.
        uiState.update { it.copy(showPaymentMethodSelector = loading) }
    }

    /**
     * Sets the loading state of the whole screen, leaving the bottom sheet's own state as it is.
     */
    fun changeScreenLoadingState(loadingState: PaymentAuthorizationAsyncState) {
        uiState.update { it.copy(screenLoadingState = loadingState) }
    }

}
