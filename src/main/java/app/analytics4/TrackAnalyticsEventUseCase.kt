package app.analytics4

import app.analytics.AnalyticsEvent

/**
 * Tracks an analytics event.
 */
interface TrackAnalyticsEventUseCase {

    /**
     * Receives an [AnalyticsEvent] and tracks it.
     */
    suspend fun track(event: AnalyticsEvent)
}
