package app.booking.addresssearch

import app.addressfield.ViaFieldType
import app.booking.pickup.PickupBookingStore
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import state.Status

/**
 * The selector of the prebooking's stop search: the chosen address, under the id of the stop it
 * fills, becomes that stop of the booking held for the edit (added when new), the rest kept.
 */
class ViaSelector(private val bookingActions: BookingActionUseCaseImpl) : AddressSelector(bookingActions) {

    override suspend fun select(address: DomainAddress?): Status {
        if (address == null) return Status.Error(AppError("No address selected."))
        PickupBookingStore(bookingActions.gateway).update(ViaFieldType(address.id), address)
        return Status.Empty
    }
}
