package app.delivery2

import com.belronex.passengerapp.BookingCapacityDispatchError
import app.error.AppError

object TitleStateMapper : (AppError) -> State? {
    /**
     * Maps every error to the same BookingCapacityDispatchError state.
     */
    override fun invoke(error: AppError): State {
        return BookingCapacityDispatchError
    }
}
