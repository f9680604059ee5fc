package app.booking.addresssearch

import app.addressfield.BlankFieldType
import app.booking.pickup.PickupBookingStore
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import state.Status

/**
 * The selector of the destination searches (the delivery's drop-off, the paired ride's
 * destination): the chosen address becomes the destination of the booking being put together,
 * the rest of that booking kept.
 */
class DestinationSelector(private val bookingActions: BookingActionUseCaseImpl) : AddressSelector(bookingActions) {

    override suspend fun select(address: DomainAddress?): Status {
        if (address == null) return Status.Error(AppError("No address selected."))
        PickupBookingStore(bookingActions.gateway).update(BlankFieldType, address)
        return Status.Empty
    }
}
