package app.address

import app.address.model.DomainAddressList
import app.address.model.SuggestionList
import com.belronex.core.domain.model.address.DomainAddress
import state.Result

/**
 * Where addresses come from: the addresses standing at a point, the suggestions for a search
 * text, and the full address behind one suggestion.
 */
interface AddressDataSource {

    /** The addresses at [lat],[lon] in [lang], at most [limit] of them when it is given. */
    suspend fun fetchAddresses(
        lang: String,
        lat: Double,
        lon: Double,
        limit: Int?,
    ): Result<DomainAddressList>

    /**
     * The suggestions for [search] in [lang], restricted to [restrictInCountryCode] and biased
     * towards [lat],[lon] when both are given.
     */
    suspend fun fetchAddressSuggestions(
        search: String,
        lang: String,
        restrictInCountryCode: String,
        lat: Double?,
        lon: Double?,
    ): Result<SuggestionList>

    /** The address that the suggestion [suggestionId] stands for, in [lang]. */
    suspend fun fetchAddressSuggestionDetails(
        suggestionId: String,
        lang: String,
    ): Result<DomainAddress>
}
