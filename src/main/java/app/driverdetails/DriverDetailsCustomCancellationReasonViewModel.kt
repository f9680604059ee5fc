/*
 * Reports analytics for the custom cancellation-reason screen, picking each event by the current
 * ride status. Both trackEvent and refresh call fetchRideStatus, which reads the repository's
 * placement state; only a placed booking yields a status. PICKING_UP selects the pickup events,
 * DROPPING_OFF selects the destination events, and any other status, or no placed booking, sends
 * nothing. The base class receives the application, reasonSubmitter, endCallFunction and
 * pushRegistrar.
 */
package app.driverdetails

import android.app.Application
import analytics.ride.CustomCancellationOptionViewedOnDestinationEvent
import analytics.ride.CustomCancellationOptionViewedOnPickupEvent
import analytics.ride.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import analytics.ride.DriverOnTheWayToPickupCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.EndCallFunction
import app.booking.placement.BookingPlacementState
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import androidx.lifecycle.viewModelScope
import app.ui.trackEvent
import booking.model.BookingStatus2 as BookingStatus
import cancellationreason.CustomCancellationReasonViewModel
import app.di.NonBlankValidator as ReasonSubmitter
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class DriverDetailsCustomCancellationReasonViewModel(
    application: Application,
    endCallFunction: EndCallFunction,
    reasonSubmitter: ReasonSubmitter,
    rideStatusRepository: BookingRepositoryImpl,
    tracker: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CustomCancellationReasonViewModel(
    application,
    reasonSubmitter,
    endCallFunction,
    pushRegistrar
) {
    /**
     * Held as the BookingRepository interface, so this class only uses getPlacementState.
     */
    private val rideStatusRepository: BookingRepository = rideStatusRepository
    private val tracker: TrackAnalyticsEventUseCase = tracker

    override suspend fun trackEvent(cancellationReason: DomainCancellationReason) {
        // When the status is not PICKING_UP, the else branch calls fetchRideStatus again and reads
        // the repository a second time. With no placed booking, both checks fail and no event is
        // tracked.
        if (fetchRideStatus() == BookingStatus.PICKING_UP)
            tracker.trackEvent(
                DriverOnTheWayToPickupCancellationReasonSubmittedEvent(
                    cancellationReason
                )
            )
        else if (fetchRideStatus() == BookingStatus.DROPPING_OFF)
            tracker.trackEvent(
                DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(
                    cancellationReason
                )
            )
    }

    // Status of the placed booking, or null when no booking has been placed
    private suspend fun fetchRideStatus(): BookingStatus? {
        // The when covers Idle, NotPlacedBooking and PlacedBooking, and only PlacedBooking gives a
        // status.
        return when (val status = rideStatusRepository.getPlacementState()) {
            is BookingPlacementState.Idle -> null
            is BookingPlacementState.NotPlacedBooking -> null
            is BookingPlacementState.PlacedBooking -> status.domainBooking.status
        }
    }

    override fun refresh() {
        // The coroutine runs in viewModelScope on the main dispatcher, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            if (fetchRideStatus() == BookingStatus.PICKING_UP)
                tracker.trackEvent(CustomCancellationOptionViewedOnPickupEvent)
            else if (fetchRideStatus() == BookingStatus.DROPPING_OFF)
                tracker.trackEvent(CustomCancellationOptionViewedOnDestinationEvent)
        }
    }
}
