package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The flow a payment authorization ran in, with the event recorded once the authorized booking's
 * status has been fetched: a pairing's authorization completes the pair-and-pay offer.
 */
enum class AuthorizationType(val event: AnalyticsEvent) {
    PAIRING(PairPayOfferConfirmSucceeded)
}
