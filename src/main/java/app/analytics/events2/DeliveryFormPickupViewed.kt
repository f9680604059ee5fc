package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The delivery form's pickup address search was shown.
 */
object DeliveryFormPickupViewed :
    AnalyticsEvent(actionName = "delivery_form_pickup_viewed", screenName = "delivery_form_pickup")
