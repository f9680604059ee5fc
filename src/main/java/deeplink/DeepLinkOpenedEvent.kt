/*
 * Singleton analytics event reported under the name deep_link_opened.
 */
package deeplink

import app.analytics.AnalyticsEvent

object DeepLinkOpenedEvent : AnalyticsEvent(
    "deep_link_opened",
    "",
)
