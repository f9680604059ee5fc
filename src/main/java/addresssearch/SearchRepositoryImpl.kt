package addresssearch

import app.addresssearch.AddressSearchUseCase
import app.booking.addresssearch.AddressFormatter
import autocomplete.FavouriteAddress
import autocomplete.SuggestionAddress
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
     * The saved favourites as results, home and work first; a favourite without an id cannot be
     * chosen and a failed load gives none.
     */
    private suspend fun loadFavourites(): List<SearchResult> =
        when (val result = favouriteRepository.loadFavourites(false, "")) {
            is Result.Success -> result.data.list.mapNotNull { favourite ->
                favourite.id?.let { FavouriteAddress(id = it, favourite = favourite) }
            }
            is Result.Failure -> emptyList()
        }
}
