/*
 * Extends the shared cancellation reason list to send analytics based on the current booking's
 * status. Both overrides read the status from the booking repository. PICKING_UP selects the
 * pickup event and DROPPING_OFF the destination event; any other status, or no placed booking,
 * sends nothing. refresh reports that the cancellation options were viewed, while
 * recordCancellation reports the reason the user submitted.
 */
package app.driverdetails

import android.app.Application
import analytics.ride.CancellationOptionViewedOnDestinationEvent
import analytics.ride.CancellationOptionViewedOnPickupEvent
import analytics.ride.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import analytics.ride.DriverOnTheWayToPickupCancellationReasonSubmittedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.DriverCancellationReasonHandler
import app.booking.bindings.EndRideHandler
import app.booking.placement.BookingPlacementState
import app.cancellation.CancellationReasonListViewModel
import androidx.lifecycle.viewModelScope
import app.reasons.BookingReasonSourceImpl
import app.ui.trackEvent
import booking.model.BookingStatus2 as BookingStatus
import bookingstate.BookingRepository
import booking2.BookingRepositoryImpl
import domain.cancellation.DomainCancellationReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import push.PushRegistrarImpl

class DriverDetailsCancellationReasonListViewModel(
    application: Application,
    endRideHandler: EndRideHandler,
    bookingReasonSource: BookingReasonSourceImpl,
    driverCancellationReasonHandler: DriverCancellationReasonHandler,
    reasonRepository: BookingRepositoryImpl,
    trackingRepository: TrackEventDelegateUseCaseImpl,
    pushRegistrar: PushRegistrarImpl
) : CancellationReasonListViewModel(
    application,
    bookingReasonSource,
    pushRegistrar,
    driverCancellationReasonHandler,
    endRideHandler,
) {
    /**
     * Both dependencies are kept through their interface types, and neither is passed to the base
     * class.
     */
    private val reasonRepository: BookingRepository = reasonRepository
    private val trackingRepository: TrackAnalyticsEventUseCase = trackingRepository

    /** Status of the placed booking, or null when no booking is placed. */
    suspend fun fetchCurrentBookingStatus(): BookingStatus? {
        // The when covers all three placement states with no else branch, so a new state would
        // have to be handled here. Only a placed booking yields a status.
        return when (val bookingPlacementState = this.reasonRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking -> bookingPlacementState.domainBooking.status
            is BookingPlacementState.NotPlacedBooking -> null
            is BookingPlacementState.Idle -> null
        }
    }

    override suspend fun recordCancellation(cancellation: DomainCancellationReason) {
        // The status is read again for the second comparison. Any status other than PICKING_UP or
        // DROPPING_OFF, or no placed booking, records no event.
        if (fetchCurrentBookingStatus() == BookingStatus.PICKING_UP) {
            this.trackingRepository.trackEvent(
                DriverOnTheWayToPickupCancellationReasonSubmittedEvent(cancellation)
            )
        } else if (fetchCurrentBookingStatus() == BookingStatus.DROPPING_OFF) {
            this.trackingRepository.trackEvent(
                DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(cancellation)
            )
        }
    }
    override fun refresh() {
        // Runs on the IO dispatcher in the view model scope, so the repository lookups stay off
        // the main thread and are cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            if (fetchCurrentBookingStatus() == BookingStatus.PICKING_UP) {
                trackingRepository.trackEvent(
                    CancellationOptionViewedOnPickupEvent
                )
            } else if (fetchCurrentBookingStatus() == BookingStatus.DROPPING_OFF) {
                trackingRepository.trackEvent(
                    CancellationOptionViewedOnDestinationEvent
                )
            }
        }
    }

}
