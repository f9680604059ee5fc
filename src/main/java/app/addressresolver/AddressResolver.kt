package app.addressresolver

import com.belronex.core.domain.model.address.DomainAddress
import state.Result

/**
 * Turns a point on the map into the address that stands there.
 */
interface AddressResolver {
    suspend operator fun invoke(latitude: Double, longitude: Double): Result<DomainAddress>
}
