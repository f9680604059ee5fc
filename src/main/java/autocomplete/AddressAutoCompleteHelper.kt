package autocomplete

import addresssearch.SearchRepositoryImpl
import app.addresssearch.AddressSearchUseCase
import app.booking.addresssearch.AddressFormatter
import favourites.FavouriteRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import state.Result

/**
 * Runs the address searches of one search screen: it asks [search] for the suggestions of a text
 * in the language and country that [formatter] gives, keeps the last answer so that asking again
 * for the same text needs no new request, and lets the screen cancel the search in flight when the
 * text changes. Given the user's [favourites], it searches as the booking screen's address search
 * does: the favourites and the empty home and work slots first, then the suggestions.
 */
class AddressAutoCompleteHelper(
    private val search: AddressSearchUseCase,
    private val formatter: AddressFormatter,
    favourites: FavouriteRepository? = null,
) {
    private val withFavourites = favourites?.let { SearchRepositoryImpl(search, formatter, it) }

    private var lastQuery: String? = null
    private var lastResult: Result<AddressSuggestions>? = null

    @Volatile
    private var currentFetch: Deferred<Result<AddressSuggestions>>? = null

    /**
     * The suggestions for [addressQuery]. A blank query asks the address search nothing: it answers
     * the favourites alone, or an empty list without them. The last successful answer is reused
     * for the same query unless [forceRefresh] is set; failures are never reused.
     */
    suspend fun fetchSuggestions(addressQuery: String, forceRefresh: Boolean): Result<AddressSuggestions> {
        val query = addressQuery.trim()
        if (query.isEmpty() && withFavourites == null) {
            return Result.Success(AddressSuggestions(suggestions = emptyList(), location = null))
        }
        val cached = lastResult
        if (!forceRefresh && query == lastQuery && cached is Result.Success) {
            return cached
        }
        return coroutineScope {
            val fetch = async { fetch(query) }
            currentFetch = fetch
            fetch.await().also { result ->
                if (result is Result.Success) {
                    lastQuery = query
                    lastResult = result
                }
                if (currentFetch === fetch) currentFetch = null
            }
        }
    }

    /**
     * Cancels the search in flight, if any; the screen that asked for it is cancelled with it.
     */
    fun cancelCurrentAutoCompleteFetch() {
        currentFetch?.cancel()
        currentFetch = null
    }

    private suspend fun fetch(query: String): Result<AddressSuggestions> {
        withFavourites?.let { repository ->
            return when (val result = repository.search(true, query)) {
                is Result.Success -> Result.Success(AddressSuggestions(suggestions = result.data.results, location = null))
                is Result.Failure -> result
            }
        }
        return when (val result = search.fetchSuggestions(query, formatter.language, formatter.countryCode)) {
            is Result.Success -> Result.Success(
                AddressSuggestions(
                    suggestions = result.data.suggestions.map { SuggestionAddress(id = it.id, address = it.address) },
                    location = null,
                )
            )
            is Result.Failure -> result
        }
    }
}
