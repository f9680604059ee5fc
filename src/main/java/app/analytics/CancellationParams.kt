/*
 * Params for a cancellation reason plus optional text; a null text is not sent by
 * FirebaseAnalyticsTracker.
 */
package app.analytics

class CancellationParams(
    cancellationReason: String,
    cancellationText: String?
) :
    EventParams(
        mapOf(
            "cancellation_reason" to cancellationReason,
            "cancellation_text" to cancellationText
        )
    )
