package app.booking

import app.toolbar.BadgeModel
import booking.model.DomainBooking

/** Posts the active bookings badge; it is shown only when there is at least one booking. */
class UpdateActiveBadgeCoroutine(
    private val viewModel: BookingViewModel,
    private val bookings: List<DomainBooking>?,
    private val badgeLabel: String
) {
    suspend operator fun invoke() {
        // A null list and an empty list both hide the badge.
        val hasBookings = !bookings.isNullOrEmpty()
        viewModel.infoBanner.postValue(BadgeModel(isVisible = hasBookings, displayText = badgeLabel))
    }
}
