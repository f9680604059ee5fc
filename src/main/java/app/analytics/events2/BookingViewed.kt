/*
 * Singleton analytics event reporting booking_viewed against the booking screen.
 */
package app.analytics.events2

import app.analytics.AnalyticsEvent

object BookingViewed :
    AnalyticsEvent(actionName = "booking_viewed", screenName = "booking")
