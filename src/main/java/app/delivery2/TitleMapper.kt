package app.delivery2

import com.belronex.passengerapp.DuplicatedPrebookErrorDialogEvent
import app.error.AppError

object TitleMapper : (AppError) -> State? {
    /**
     * Maps every error to the shared DuplicatedPrebookErrorDialogEvent instance.
     */
    override fun invoke(error: AppError): State {
        return DuplicatedPrebookErrorDialogEvent.instance
    }
}
