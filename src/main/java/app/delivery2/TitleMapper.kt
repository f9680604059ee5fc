/*
 * Maps every AppError to DuplicatedPrebookErrorDialogEvent, ignoring its contents, and never
 * returns null.
 */
package app.delivery2

import com.belronex.passengerapp.DuplicatedPrebookErrorDialogEvent
import app.error.AppError
import com.belronex.passengerapp.DialogEvent

object TitleMapper : (AppError) -> DialogEvent? {
    override fun invoke(error: AppError): DialogEvent {
        return DuplicatedPrebookErrorDialogEvent
    }
}
