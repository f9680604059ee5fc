package app.address.model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * One suggestion of an address search: the id its details are fetched by, and the address as
 * far as the suggestion describes it.
 */
data class SuggestionItem(
    val id: String,
    val address: DomainAddress,
)
