package repository

import booking.model.DomainBookingAddresses
import state.Result

/**
 * Reads the route of the booking being placed, for the forms that show its pickup and destination.
 */
interface PaymentMethodRepository {
    /**
     * The current pickup, vias and destination; a failure when no booking is in progress.
     */
    suspend fun getBookingAddresses(): Result<DomainBookingAddresses>
}
