package search

import autocomplete.AddressSuggestion
import autocomplete.FavouriteAddress

/**
 * One row of the address screen's search results: the address search's own suggestion type.
 */
typealias SearchResult = AddressSuggestion

/**
 * A result row that is one of the user's favourites, which the row's actions can remove.
 */
typealias FavouriteSearchResult = FavouriteAddress
