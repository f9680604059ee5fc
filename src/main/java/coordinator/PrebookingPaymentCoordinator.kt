package coordinator

import app.domain.Effect
import booking.model.DomainBooking

/**
 * Moves the prebooking payment authorization screens on: to the booking's details, to the
 * authorization a payment status asks for, or away.
 */
interface PrebookingPaymentCoordinator {
    fun goToPrebookingDetails(booking: DomainBooking): Unit?

    suspend fun onPaymentStatus(status: Effect?)

    fun dismiss()
}
