package app.booking.addresssearch

import app.address.AddressDataSource
import app.address.model.SuggestionList
import app.addresssearch.AddressSearchUseCase
import com.belronex.core.domain.model.address.DomainAddress
import java.util.Locale
import state.Result

/**
 * Asks the address backend for the suggestions of a search and for the details (the full address
 * with coordinates) of a chosen suggestion. Searches are not biased by a position.
 */
open class FetchDetailsUseCase(private val dataSource: AddressDataSource) : AddressSearchUseCase {

    override suspend fun fetchSuggestions(search: String, language: String, countryCode: String): Result<SuggestionList> =
        dataSource.fetchAddressSuggestions(
            search = search,
            lang = language,
            restrictInCountryCode = countryCode,
            lat = null,
            lon = null,
        )

    /** The details come in the device's current language. */
    override suspend fun fetchDetails(suggestionId: String): Result<DomainAddress> =
        dataSource.fetchAddressSuggestionDetails(suggestionId, Locale.getDefault().language)
}
