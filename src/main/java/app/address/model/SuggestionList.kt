package app.address.model

/**
 * The suggestions of an address search, with the provider they came from when the app knows it.
 */
data class SuggestionList(
    val suggestions: List<SuggestionItem>,
    val source: AddressSource?,
) {
    /** What the address autocomplete keeps of the search beside its items: the provider, [source]. */
    val metadata: AddressSource?
        get() = source
}
