package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The vehicle type list was opened.
 */
object VehicleTypeSelectorOpened :
    AnalyticsEvent(actionName = "vehicle_type_selector_opened", screenName = "booking")
