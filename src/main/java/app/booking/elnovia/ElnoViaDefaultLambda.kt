/*
 * Maps every AppError to the same CancellationErrorDialogEvent value, whichever error it was.
 */
package app.booking.elnovia

import app.error.AppError
import com.belronex.passengerapp.CancellationErrorDialogEvent

object ElnoViaDefaultLambda : Function1<AppError, CancellationErrorDialogEvent?> {
    override fun invoke(e: AppError): CancellationErrorDialogEvent? = CancellationErrorDialogEvent
}
