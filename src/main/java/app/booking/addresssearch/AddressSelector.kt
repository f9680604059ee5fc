package app.booking.addresssearch

import app.booking4.BookingActionUseCaseImpl
import app.error.AppError
import booking.model.DomainBooking
import com.belronex.core.domain.model.address.DomainAddress
import state.Status

/**
 * Hands the address chosen on a search screen to the booking backend, which checks that fleets
 * serve it. The prebooking confirmation and delivery screens run it whichever stop the address
 * becomes; they keep the address themselves once it is accepted.
 */
open class AddressSelector(private val bookingActions: BookingActionUseCaseImpl) {

    /**
     * [Status.Empty] when the backend accepts [address]; an error status when no address was
     * chosen or the backend refuses it.
     */
    open suspend fun select(address: DomainAddress?): Status {
        if (address == null) return Status.Error(AppError("No address selected."))
        return bookingActions.execute(DomainBooking(pickup = address))
    }

    /** The pairing destination search's form of [select]: hands the chosen [address] on alike. */
    suspend fun navigate(address: DomainAddress?): Status = select(address)
}
