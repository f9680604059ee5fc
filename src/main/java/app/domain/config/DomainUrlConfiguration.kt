/*
 * Holds a URL paired with an optional icon URL as plain value data.
 */
package app.domain.config

data class DomainUrlConfiguration(
    val url: String,
    val iconUrl: String?
)
