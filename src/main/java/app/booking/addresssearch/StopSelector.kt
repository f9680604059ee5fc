package app.booking.addresssearch

import app.booking.pickup.PickupBookingStore
import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import state.Status

/**
 * The selector of a search that sets one stop of the booking held in memory (the prebooking being
 * edited, the booking being put together): the chosen address becomes the stop that [stopOf] names
 * for it, the rest of that booking kept.
 */
open class StopSelector(
    private val bookingActions: BookingActionUseCaseImpl,
    private val stopOf: (DomainAddress) -> AddressFieldType,
) : AddressSelector(bookingActions) {

    override suspend fun select(address: DomainAddress?): Status {
        if (address == null) return Status.Error(AppError("No address selected."))
        PickupBookingStore(bookingActions.gateway).update(stopOf(address), address)
        return Status.Empty
    }
}
