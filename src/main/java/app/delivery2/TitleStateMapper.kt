/*
 * Maps every AppError to BookingCapacityDispatchError, ignoring its contents, and never returns
 * null.
 */
package app.delivery2

import com.belronex.passengerapp.BookingCapacityDispatchError
import app.error.AppError
import com.belronex.passengerapp.DialogEvent

object TitleStateMapper : (AppError) -> DialogEvent? {
    override fun invoke(error: AppError): DialogEvent {
        return BookingCapacityDispatchError
    }
}
