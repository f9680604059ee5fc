package places

import com.belronex.core.domain.model.address.DomainAddress
import state.Result

/**
 * Looks up the full address of a place that a search suggested, when the suggestion came without
 * coordinates.
 */
interface PlacesRepository {

    /** The address, with coordinates, of the suggested place [placeId]. */
    suspend fun fetchPlaceAddress(placeId: String): Result<DomainAddress>
}
