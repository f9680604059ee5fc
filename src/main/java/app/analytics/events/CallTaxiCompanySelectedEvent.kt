package app.analytics.events

import app.analytics.AnalyticsEvent

/**
 * Logged as call_taxi_company_selected, on the side_menu screen.
 */
object CallTaxiCompanySelectedEvent : AnalyticsEvent("call_taxi_company_selected", "side_menu")
