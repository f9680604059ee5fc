package app.addresssearch

import app.address.model.SuggestionList
import com.belronex.core.domain.model.address.DomainAddress
import state.Result

/**
 * Searches addresses for the address search screens: the suggestions for a typed text, and the
 * full address behind one suggestion.
 */
interface AddressSearchUseCase {

    /**
     * The suggestions for [search], in [language] and restricted to [countryCode] when it is not
     * blank.
     */
    suspend fun fetchSuggestions(search: String, language: String, countryCode: String): Result<SuggestionList>

    /** The address that the suggestion [suggestionId] stands for. */
    suspend fun fetchDetails(suggestionId: String): Result<DomainAddress>
}
