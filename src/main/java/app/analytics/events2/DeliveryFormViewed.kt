package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Each time the delivery form is shown or refreshed.
 */
object DeliveryFormViewed :
    AnalyticsEvent(actionName = "delivery_form_viewed", screenName = "delivery_form")
