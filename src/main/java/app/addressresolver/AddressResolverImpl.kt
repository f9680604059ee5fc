package app.addressresolver

import app.address.network.AddressNetworkDataSource
import app.error.AppError
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale
import state.Result

/**
 * Asks the address backend what stands at a point, in the device's language, and keeps the
 * nearest answer.
 */
class AddressResolverImpl(private val addressDataSource: AddressNetworkDataSource) : AddressResolver {

    override suspend fun invoke(latitude: Double, longitude: Double): Result<DomainAddress> =
        when (val result = addressDataSource.fetchAddresses(Locale.getDefault().language, latitude, longitude, 1)) {
            is Result.Success -> result.data.addresses.firstOrNull()
                ?.let { Result.Success(it) }
                ?: Result.Failure(AppError("No address found at $latitude,$longitude"))
            is Result.Failure -> Result.Failure(result.error)
        }
}
