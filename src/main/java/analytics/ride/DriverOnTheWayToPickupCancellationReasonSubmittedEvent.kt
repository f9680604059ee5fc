/*
 * Builds a cancellation_option_submitted event for the driver_on_the_way_to_pickup screen. It
 * passes the reason's wire value and comment text as CancellationParams, and equality follows the
 * reason.
 */
package analytics.ride

import app.analytics.AnalyticsEvent
import app.analytics.CancellationParams
import domain.cancellation.DomainCancellationReason

data class DriverOnTheWayToPickupCancellationReasonSubmittedEvent(
    val cancellationReason: DomainCancellationReason,
) : AnalyticsEvent(
    actionName = "cancellation_option_submitted",
    screenName = "driver_on_the_way_to_pickup",
    params = CancellationParams(
        cancellationReason = cancellationReason.cancellationReasonType.wireValue,
        cancellationText = cancellationReason.commentText,
    ),
)
