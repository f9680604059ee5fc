package places

import app.address.AddressDataSource
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale
import state.Result

/**
 * Asks the address backend for a suggested place's details, in the device's current language.
 */
open class PlacesRepositoryImpl(private val dataSource: AddressDataSource) : PlacesRepository {

    override suspend fun fetchPlaceAddress(placeId: String): Result<DomainAddress> =
        dataSource.fetchAddressSuggestionDetails(placeId, Locale.getDefault().language)
}
