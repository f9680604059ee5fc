package fleetloader

import addresses.AddressUseCase
import app.delivery.fleets.FetchStandardFleetsUseCase
import validation.BookingValidationUseCase

/**
 * Loads the fleets of a booking once the booking validates. The delivery order form holds it as
 * its address use case, which asks nothing of it.
 */
class FleetsLoader(
    private val fetchStandardFleetsUseCase: FetchStandardFleetsUseCase,
    private val bookingValidationUseCase: BookingValidationUseCase,
) : AddressUseCase
