package app.addresssearch

import app.address.model.SuggestionList
import state.Result

/**
 * Asks the address provider for the addresses matching a typed text.
 */
interface AddressSearchService {
    /**
     * The suggestions for [query] within the country [countryCode], with the provider they came
     * from.
     */
    suspend fun search(query: String, countryCode: String): Result<SuggestionList>
}
