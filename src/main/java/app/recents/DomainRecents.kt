/*
 * Wraps a list of DomainRecent entries in a single value.
 */
package app.recents

data class DomainRecents(val recents: List<DomainRecent>)
