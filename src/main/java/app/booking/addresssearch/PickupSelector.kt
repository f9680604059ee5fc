package app.booking.addresssearch

import app.addressfield.NoneFieldType
import app.booking.pickup.PickupBookingStore
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import state.Status

/**
 * The selector of the prebooking's pickup search: the chosen address becomes the pickup of the
 * booking held for the edit, the rest of that booking kept.
 */
class PickupSelector(private val bookingActions: BookingActionUseCaseImpl) : AddressSelector(bookingActions) {

    override suspend fun select(address: DomainAddress?): Status {
        if (address == null) return Status.Error(AppError("No address selected."))
        PickupBookingStore(bookingActions.gateway).update(NoneFieldType, address)
        return Status.Empty
    }
}
