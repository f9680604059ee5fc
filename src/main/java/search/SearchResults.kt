package search

import location.SearchProvider

/**
 * The results of one address search and the provider they came from, when it is known.
 */
data class SearchResults(
    val results: List<SearchResult>,
    val source: SearchProvider?,
)
