package addresssearch

import app.addresssearch.AddressSearchUseCase
import app.booking.addresssearch.AddressFormatter
import addressautocomplete.DefaultAddressAutoCompleteHelper
import app.autocomplete.FavouriteItem
import app.autocomplete.FavouriteSetupItem
import autocomplete.EmptyFavouriteAddress
import autocomplete.FavouriteAddress
import autocomplete.SuggestionAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouriteRepository
import search.SearchRepository
import search.SearchResult
import search.SearchResults
import state.Result

/**
 * The address screen's search: the suggestions of the address search for the typed text, in the
 * language and country [formatter] gives, after the user's favourites when they are asked for.
 */
class SearchRepositoryImpl(
    private val addressSearch: AddressSearchUseCase,
    private val formatter: AddressFormatter,
    private val favouriteRepository: FavouriteRepository,
) : SearchRepository {

    override suspend fun search(showFavourites: Boolean, text: String): Result<SearchResults> {
        val favourites = if (showFavourites) loadFavourites() else emptyList()
        val query = text.trim()
        // A blank text asks the address search nothing: only the favourites, if any, are listed.
        if (query.isEmpty()) {
            return Result.Success(SearchResults(results = favourites, source = null))
        }
        return when (val result = addressSearch.fetchSuggestions(query, formatter.language, formatter.countryCode)) {
            is Result.Success -> Result.Success(
                SearchResults(
                    results = favourites + result.data.suggestions.map { SuggestionAddress(id = it.id, address = it.address) },
                    source = result.data.source,
                ),
            )
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    /**
     * The saved favourites as results, as the autocomplete lists them under its favourites
     * header: home and work, or their empty slots, then the custom ones. The address list draws the
     * home and work slots only, so the slot to add a custom favourite is left out. A favourite
     * without an id cannot be chosen; a failed load gives none.
     */
    private suspend fun loadFavourites(): List<SearchResult> =
        when (val result = favouriteRepository.loadFavourites(false, "")) {
            is Result.Success -> DefaultAddressAutoCompleteHelper().buildFavouriteItems(result.data).mapNotNull { item ->
                when (item) {
                    is FavouriteItem -> FavouriteAddress(id = item.id, favourite = item.favourite)
                    is FavouriteSetupItem -> item.type.takeIf { it != DomainFavouriteType.CUSTOM }
                        ?.let { EmptyFavouriteAddress(id = it.name, type = it) }
                    // the header: the address screen's list has none
                    else -> null
                }
            }
            is Result.Failure -> emptyList()
        }
}
