/*
 * Supplies the pickup location from the current booking addresses as a FetchLocationResult. A
 * repository failure becomes Error carrying the repository's error. A successful fetch with no
 * pickup, or a pickup without coordinates, becomes Unavailable, so callers can tell a failed call
 * from absent data.
 */
package app.location.fetch

import repository.PaymentMethodRepository
import booking.PaymentMethodRepositoryImpl
import location.FetchLocationResult
import state.Result

class FetchBookingLocationUseCase(
    locationRepository: PaymentMethodRepositoryImpl
) : FetchLocationUseCase {
    private val locationRepository: PaymentMethodRepository = locationRepository

    override suspend fun fetchLocation(): FetchLocationResult {
        return when (val result = locationRepository.getBookingAddresses()) {
            is Result.Success ->
                result.data.pickup?.coordinates?.let {
                    FetchLocationResult.Success(it)
                } ?: FetchLocationResult.Unavailable

            is Result.Failure -> {
                FetchLocationResult.Error(result.error)
            }
        }
    }
}
