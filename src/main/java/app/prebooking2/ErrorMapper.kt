/*
 * Maps every AppError to a new GenericDialogErrorEvent with default arguments; nothing from the
 * error itself is used.
 */
package app.prebooking2

import app.error.AppError
import com.belronex.passengerapp.GenericDialogErrorEvent

object ErrorMapper : (AppError) -> GenericDialogErrorEvent {
    override fun invoke(error: AppError): GenericDialogErrorEvent {
        return GenericDialogErrorEvent()
    }
}
