/*
 * Holds one recent entry: an id string paired with a domain address.
 */
package app.recents

import com.belronex.core.domain.model.address.DomainAddress

data class DomainRecent(
    val id: String,
    val address: DomainAddress
)
