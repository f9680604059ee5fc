package autocomplete

import app.model.LocationState

/**
 * The results of one address search: the [suggestions] in the order they are shown, and the
 * [location] the search was biased towards, null when it was not biased by a position.
 */
data class AddressSuggestions(
    val suggestions: List<AddressSuggestion>,
    val location: LocationState?,
)
