package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The delivery form's destination address search was shown.
 */
object DeliveryFormDestinationViewed :
    AnalyticsEvent(actionName = "delivery_form_destination_viewed", screenName = "delivery_form_destination")
