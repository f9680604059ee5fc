package app.address.model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The addresses a reverse geocoding answered, nearest first, with the provider that the backend
 * named for them (null when it named none).
 */
data class DomainAddressList(
    val addresses: List<DomainAddress>,
    val source: String?,
)
