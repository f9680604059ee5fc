package app.booking.elnovia

import app.booking.placement.BookingPlacementState
import booking.model.DomainBooking

internal suspend fun BaseElnoViaViewModel.fetchBookingDetails(
    booking: DomainBooking?
) {
    // Only a placed booking is applied, as the backend has it now; when the policy reports Idle or
    // not placed, the function returns before touching any state.
    val placedBooking = when (val currentState = bookingPolicy.fetchBooking()) {
        is BookingPlacementState.PlacedBooking -> currentState.domainBooking
        BookingPlacementState.Idle -> null
        is BookingPlacementState.NotPlacedBooking -> null
    } ?: return
    this.booking = placedBooking
    bookingLiveData.postValue(this.booking)
    applyBookingState()

    onRefreshCleanup()

    // When the fetched booking equals the one passed in, nothing changed, so no refresh is
    // started.
    if (booking == this.booking) return
    if (isCancellable()) {
        onRefreshSuspend()
        runRefreshAction()
    }
}
