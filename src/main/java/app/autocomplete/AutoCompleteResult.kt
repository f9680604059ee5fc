package app.autocomplete

import app.address.model.AddressSource

/**
 * The rows of the address drop-down, with the provider of the search suggestions among them; the
 * provider is null when the rows come from favourites and recents only.
 */
data class AutoCompleteResult(
    val items: List<AutoCompleteItem>,
    val metadata: AddressSource?,
)
