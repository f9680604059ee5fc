/*
 * Bundles an optional AppError with a positive and a negative callback.
 */
package booking.model

import app.error.AppError

data class AcknowledgeBookingAction(
    val appError: AppError?,
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
