/*
 * Carries out the booking action by handing the booking to the delivery repository's fleet lookup
 * and returning its Status unchanged.
 */
package app.booking4

import app.domain.repository.DeliveryRepository
import booking.model.DomainBooking
import state.Status

class BookingActionUseCaseImpl(internal val gateway: DeliveryRepository) : BookingActionUseCase {
    override suspend fun execute(booking: DomainBooking): Status {
        return gateway.getFleetInfo(booking)
    }
}
