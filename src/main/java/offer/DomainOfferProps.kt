/*
 * A mutable holder for an offer's fare and ETA text, both of which start as null.
 */
package offer

import domain.fare.Fare

public data class DomainOfferProps(
    var domainFare: Fare? = null,
    var eta: String? = null,
)
