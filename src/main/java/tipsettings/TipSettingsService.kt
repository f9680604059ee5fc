package tipsettings

import app.booking.placement.BookingPlacementState
import booking2.BookingRepositoryImpl
import tipformat.TipFormatter

/**
 * The tip set on the booking being ridden, as the driver details screen shows it. The booking is
 * read from the placement state on every call, so a changed tip shows at the next read.
 */
class TipSettingsService(
    private val bookingRepository: BookingRepositoryImpl,
    private val tipFormatter: TipFormatter
) {

    /** The placed booking's tip as text, or null when no booking is placed or it carries no tip. */
    suspend fun currentTipText(): String? =
        when (val state = bookingRepository.getPlacementState()) {
            is BookingPlacementState.PlacedBooking ->
                state.domainBooking.tip?.let { tipFormatter.format(it.monetaryAmount) }
            else -> null
        }
}
