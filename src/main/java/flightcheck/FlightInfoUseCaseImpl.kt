package flightcheck

import com.belronex.core.domain.model.address.DomainAddress
import state.Result

/**
 * Tells whether flight details apply to a pickup: only an airport pickup (the place types the
 * address search gives it include "airport") asks for a flight. A missing pickup answers no.
 */
class FlightInfoUseCaseImpl {

    suspend operator fun invoke(pickup: DomainAddress?): Result<Boolean> =
        Result.Success(pickup?.types?.any { it.equals(AIRPORT_TYPE, ignoreCase = true) } == true)

    private companion object {
        const val AIRPORT_TYPE = "airport"
    }
}
