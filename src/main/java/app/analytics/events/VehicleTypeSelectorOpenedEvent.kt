package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as vehicle_type_selector_opened, on the prebook_update screen.
 */
object VehicleTypeSelectorOpenedEvent : AnalyticsEvent("vehicle_type_selector_opened", "prebook_update")
