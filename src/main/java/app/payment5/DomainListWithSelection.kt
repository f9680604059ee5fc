/*
 * Generic holder pairing a list of items with one selected value of the same type.
 */
package app.payment5

data class DomainListWithSelection<T>(
	val selection: T,
	val items: List<T>,
)
