/*
 * An estimated time of arrival in whole minutes.
 */
package app.domain

data class DomainEta(
    val etaMinutes: Int
)
