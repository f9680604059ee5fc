/*
 * Keeps at most one booking in memory behind DeliveryRepository. getFleetInfo stores a booking,
 * first carrying over the stored one's fields and business-account payment method when both share
 * an id, and getFleets returns a copy of it or a Failure when none is stored. getPrimaryFleets
 * drops the booking, while getSecondaryFleets only clears its id, so the next save no longer
 * merges with it.
 */
package app.booking7

import app.domain.repository.DeliveryRepository
import app.error.AppError
import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount
import booking.model.DomainBooking
import state.Result
import state.Status

internal class InMemoryBookingStore : DeliveryRepository {

    /**
     * Null before the first getFleetInfo call and again after getPrimaryFleets.
     */
    private var booking: DomainBooking? = null

    override fun getFleets(): Result<DomainBooking> {
        if (booking != null) {
            return Result.Success(booking!!.copy()) // defensive copying
        }
        return Result.Failure(AppError("No in memory booking found"))
    }

    override fun getPrimaryFleets(): Status.Empty {
        booking = null
        return state.Status.Empty
    }

    override fun getSecondaryFleets(): Status.Empty {
        booking?.bookingId = null
        return state.Status.Empty
    }

    override fun getFleetInfo(newBooking: DomainBooking): Status.Empty {
        // If newBooking has no id, or the stored id differs, it replaces the old booking
        // untouched; otherwise newBooking itself is changed in place before it is stored.
        newBooking.bookingId?.let { bookingId ->
            if (booking?.bookingId == bookingId) {
                booking?.fields?.let { customFields ->
                    if (newBooking.fields == null) {
                        newBooking.fields = customFields
                    }
                }
                val oldPaymentMethod = booking?.paymentMethod
                val newPaymentMethod = newBooking.paymentMethod
                if (oldPaymentMethod != null &&
                    oldPaymentMethod.isBusinessAccount() &&
                    newPaymentMethod != null &&
                    newPaymentMethod.isBusinessAccount() &&
                    oldPaymentMethod.id != "DEFAULT" &&
                    newPaymentMethod.id == "DEFAULT"
                ) {
                    // Keep the previously chosen payment method instead of falling back to the default one
                    newBooking.paymentMethod = oldPaymentMethod
                }
            }
        }
        this.booking = newBooking
        return Status.Empty
    }
}
