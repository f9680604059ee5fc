package offer

/**
 * Whether an order can be offered for the current route: an offer is available, the route lies
 * outside the service area, or no offer can be made right now.
 */
sealed class OfferResult {
    /** An offer can be made: the order form is loaded. */
    object Available : OfferResult()

    /** The route is outside the covered area. */
    object NoCoverage : OfferResult()

    /** No offer can be made for the route at the moment. */
    object Unavailable : OfferResult()
}
