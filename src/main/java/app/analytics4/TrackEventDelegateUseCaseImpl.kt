/*
 * Forwards an analytics event to the tracker as it is, without adding any params.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/**
 * Delegate implementation for TrackEvent use case.
 */
class TrackEventDelegateUseCaseImpl(
    private val tracker: AnalyticsTracker
) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        tracker.track(event)
    }
}
