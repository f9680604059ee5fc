package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * A vehicle type was chosen in the vehicle list.
 */
object VehicleTypeSelected :
    AnalyticsEvent(actionName = "vehicle_type_selected", screenName = "booking")
