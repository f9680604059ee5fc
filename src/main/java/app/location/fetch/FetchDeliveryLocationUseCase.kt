/*
 * Supplies the destination location from the current booking addresses as a FetchLocationResult. A
 * repository failure becomes Error carrying the repository's error. A successful fetch with no
 * destination, or a destination without coordinates, becomes Unavailable, so callers can tell a
 * failed call from absent data.
 */
package app.location.fetch

import repository.PaymentMethodRepository
import booking.PaymentMethodRepositoryImpl
import location.FetchLocationResult
import state.Result

class FetchDeliveryLocationUseCase(
    locationRepository: PaymentMethodRepositoryImpl
) : FetchLocationUseCase {
    private val locationRepository: PaymentMethodRepository = locationRepository

    override suspend fun fetchLocation(): FetchLocationResult {
        return when (val result = locationRepository.getBookingAddresses()) {
            is Result.Success ->
                result.data.destination?.coordinates?.let {
                    FetchLocationResult.Success(it)
                } ?: FetchLocationResult.Unavailable

            is Result.Failure -> {
                FetchLocationResult.Error(result.error)
            }
        }
    }
}
