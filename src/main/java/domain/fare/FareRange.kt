/*
 * Holds a fare's integer minimum and maximum price bounds.
 */
package domain.fare

data class FareRange(
    val minimumPrice: Int,
    val maximumPrice: Int,
) {
    override fun toString(): String =
        "DomainFareRange(minimumPrice=$minimumPrice, maximumPrice=$maximumPrice)"
}
