package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as vehicle_type_selected, on the prebook_update screen.
 */
object VehicleTypeSelectedEvent : AnalyticsEvent("vehicle_type_selected", "prebook_update")
