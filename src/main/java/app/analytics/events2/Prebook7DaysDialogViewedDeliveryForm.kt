package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The seven-day prebook dialog, as seen from the delivery form.
 */
object Prebook7DaysDialogViewedDeliveryForm :
    AnalyticsEvent(actionName = "prebook_7_days_dialog_viewed", screenName = "delivery_form")
