package search

import state.Result

/**
 * Searches addresses for the address screen as the passenger types.
 */
interface SearchRepository {

    /**
     * The results for [text]; with [showFavourites] the user's favourites and recent addresses are
     * offered first. A failure when the search cannot be run.
     */
    suspend fun search(showFavourites: Boolean, text: String): Result<SearchResults>
}
