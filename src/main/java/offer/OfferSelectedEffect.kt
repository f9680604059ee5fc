package offer

/**
 * Sent once the offer rows are rebuilt and one of them is shown as the selected offer, so the
 * screen can react to the selection (such as scrolling to it).
 */
object OfferSelectedEffect
