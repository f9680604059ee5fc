package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * Each time the booking's custom fields screen is shown or refreshed.
 */
object BookingCustomFieldsViewed :
    AnalyticsEvent(actionName = "booking_custom_fields_viewed", screenName = "booking_custom_fields")
