package offer

import domain.fare.Fare

/**
 * What the offer screen knows about one offer beyond the offer itself: its ETA text and, once
 * fetched, its fare. Both are filled in as the data arrives, so they start empty.
 */
class OfferState {
    var etaText: String? = null
    var fare: Fare? = null
}
