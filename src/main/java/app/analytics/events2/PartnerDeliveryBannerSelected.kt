package app.analytics.events2

import app.analytics.AnalyticsEvent

/**
 * The partner delivery banner, selected on the pickup screen.
 */
object PartnerDeliveryBannerSelected :
    AnalyticsEvent(actionName = "partner_delivery_banner_selected", screenName = "pickup")
