package app.address.model

/**
 * The suggestions of an address search, with the provider they came from when the app knows it.
 */
data class SuggestionList(
    val suggestions: List<SuggestionItem>,
    val source: AddressSource?,
)
