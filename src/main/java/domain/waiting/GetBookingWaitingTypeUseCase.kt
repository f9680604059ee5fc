/*
 * Contract for reading the current booking's waiting type, wrapped in a Result.
 */
package domain.waiting

import booking.model.DomainWaitingType
import state.Result

interface GetBookingWaitingTypeUseCase {
    suspend fun getWaitingType(): Result<DomainWaitingType>
}
