package suggestions

import autocomplete.SuggestionAddress

/**
 * A result of the address search offered as a suggestion; [id] finds it again when it is tapped.
 */
data class AddressSuggestion(val id: String, val suggestion: SuggestionAddress) : SuggestionModel
