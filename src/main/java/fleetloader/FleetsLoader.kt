package fleetloader

import app.delivery.fleets.FetchStandardFleetsUseCase
import validation.BookingValidationUseCase

/**
 * Loads the fleets of a booking once the booking validates.
 */
class FleetsLoader(
    private val fetchStandardFleetsUseCase: FetchStandardFleetsUseCase,
    private val bookingValidationUseCase: BookingValidationUseCase,
)
