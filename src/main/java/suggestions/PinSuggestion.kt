package suggestions

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The address under the map pin, offered as a suggestion; [id] finds it again when it is tapped.
 */
data class PinSuggestion(val id: String, val address: DomainAddress) : SuggestionModel
