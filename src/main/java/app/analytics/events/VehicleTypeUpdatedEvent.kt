package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as vehicle_type_updated, on the prebook_update screen.
 */
object VehicleTypeUpdatedEvent : AnalyticsEvent("vehicle_type_updated", "prebook_update")
