/*
 * Adds the booking id, median waiting time and via count from the fleets lookup to an analytics
 * event, then tracks it. On a failed lookup the event keeps whatever params it already had and is
 * still tracked.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.WaitTimeParams
import app.domain.repository.DeliveryRepository
import state.Result

/**
 * Extracts ride tracking context information and maps the domain models to required analytic models.
 */
class TrackElnoViaAnalyticsEventUseCaseImpl(
    private val elnoViaRepository: DeliveryRepository,
    private val tracker: AnalyticsTracker
) :
    TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        val result = elnoViaRepository.getFleets()
        if (result is Result.Success) {
            val waitTimeParams = WaitTimeParams(
                bookingId = result.data.bookingId,
                medianWaitingTime = result.data.waitingTime,
                vias = result.data.vias?.size ?: 0
            )
            event.params = waitTimeParams
        }
        tracker.track(event)
    }
}
