package app.analytics

/**
 * The payment method lists' card remover under the name the ride-tracking list gives it: the same
 * contract as [bt.EventTracker], which the list base takes in this place.
 */
typealias EventTracker = bt.EventTracker
