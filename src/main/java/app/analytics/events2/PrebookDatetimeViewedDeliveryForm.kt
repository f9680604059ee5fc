package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The prebook date and time picker, as opened from the delivery form.
 */
object PrebookDatetimeViewedDeliveryForm :
    AnalyticsEvent(actionName = "prebook_datetime_viewed", screenName = "delivery_form")
