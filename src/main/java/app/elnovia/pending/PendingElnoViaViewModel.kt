/*
 * Decides where a pending ElnoVia ride goes next each time the base class runs its refresh action,
 * and hands its collaborators to BaseElnoViaViewModel. A completed booking ends as complete, and
 * an active trip ends through the cancelled callback. In any other case, a background lookup of
 * the waiting type routes to driver assignment or waiting confirmation. A pass counter kept across
 * passes lets lookup failures fall back to driver assignment.
 */
package app.elnovia.pending

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics4.TrackElnoViaAnalyticsEventUseCaseImpl
import network.NetworkStatus as TimerRepository
import app.booking.isActiveTrip
import app.booking.isCompleted
import app.booking.elnovia.BaseElnoViaViewModel
import app.booking.bindings.BookingCancelledRef
import app.booking.bindings.EndRideOwnerRef
import app.booking.bindings.GoToAssigningDriverRef
import app.booking.bindings.GoToNotificationsPermissionPromptFunction
import app.booking.bindings.GoToWaitingConfirmationRef
import app.booking.bindings.ElnoViaStepUpdateHandler
import app.formatting.BookingRepository
import app.formatting.DecimalPriceFormatter
import bookingstate.BookingRepository as RideTrackingRepository
import booking.model.DomainWaitingType
import cancellation.CancelBookingUseCase as RideTrackingUseCase
import domain.waiting.GetBookingWaitingTypeUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

/**
 * Most constructor arguments go to the base class under its own parameter names. Only the status
 * use case and the four routing callbacks are kept here.
 */
class PendingElnoViaViewModel(
    application: Application,
    analyticsTrackUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    bookingRepository: BookingRepository,
    elnoViaUseCase: RideTrackingUseCase,
    elnoViaRepository: RideTrackingRepository,
    timerRepository: TimerRepository,
    priceFormatter: DecimalPriceFormatter,
    goToNotificationsPrompt: GoToNotificationsPermissionPromptFunction,
    rideEndOwnerAction: EndRideOwnerRef,
    elnoViaStepUpdateAction: ElnoViaStepUpdateHandler,
    goToBookingCancellationAction: BookingCancelledRef,
    private val getCurrentRideStatus: GetBookingWaitingTypeUseCaseImpl,
    private val goToAssigningDriver: GoToAssigningDriverRef,
    private val goToWaitingConfirmation: GoToWaitingConfirmationRef,
    private val endRideComplete: () -> Unit,
    private val endRideCancelled: () -> Unit,
) : BaseElnoViaViewModel(
    application,
    bookingPolicy = elnoViaRepository,
    cancelDelegate = elnoViaUseCase,
    analyticsTracker = analyticsTrackUseCase,
    baseannul = bookingRepository,
    onCancelSuspend = goToBookingCancellationAction,
    locationPolicy = timerRepository,
    onRefresh = elnoViaStepUpdateAction,
    onPermissionCheck = goToNotificationsPrompt,
    onDismiss = rideEndOwnerAction,
    pricingFormatter = priceFormatter
) {
    /**
     * Counts the refresh passes that reach the status lookup. It is raised before each lookup
     * starts and is never reset, and the failure fallback reads it.
     */
    private var stepChangeCount = 0

    private val rideRefreshInterval = 2_000L

    /**
     * Gives the base class the fixed value 2_000 as this step's refresh interval.
     */
    override fun getRefreshInterval() = rideRefreshInterval

    override suspend fun runRefreshAction() {
        // A null booking matches neither check, because the safe calls give null rather than true,
        // so it takes the lookup branch.
        when {
            booking?.isCompleted() == true -> endRideComplete()
            booking?.isActiveTrip() == true -> endRideCancelled()
            else -> {
                ++stepChangeCount
                // The lookup runs on the IO dispatcher in viewModelScope. This function returns
                // without waiting for it, and the job is cancelled when the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = getCurrentRideStatus.getWaitingType()) {
                        is Result.Success -> {
                            // Any waiting type other than these two leaves the step as it is until
                            // a later pass.
                            when (result.data) {
                                DomainWaitingType.ASSIGNING_DRIVER -> goToAssigningDriver()
                                DomainWaitingType.WAITING_CONFIRMATION -> goToWaitingConfirmation()
                                else -> Unit
                            }
                        }
                        is Result.Failure -> {
                            // Fall back to driver assignment once several checks have failed
                            if (stepChangeCount > 2) {
                                // With failures from the start, passes one and two see the counter
                                // at 1 and 2 and do nothing. From pass three on, every failure
                                // routes to driver assignment.
                                goToAssigningDriver()
                            }
                        }
                    }
                }
            }
        }
    }
}
