/*
 * Contract for storing a booking in memory, optionally confirming it afterwards, and reporting
 * each outcome as a Result.
 */
package app.booking5

import booking.model.DomainBooking
import state.Result

interface CurrentBookingUpdater {
    suspend fun updateBookingInMemoryAndConfirmIt(booking: DomainBooking): Result<DomainBooking>
    suspend fun updateCurrentBookingInMemory(booking: DomainBooking): Result<DomainBooking>
}
