package elnovia

import app.booking.BaseBookingFragment
import app.booking.BookingViewModel
import app.booking.elnovia.BaseElnoViaViewModel

/**
 * Base of the screens shown while a ride request waits for a driver; their view models poll the
 * placed booking, while the booking screen's shared view model keeps its own tracking running.
 */
abstract class BaseElnoViaFragment<VM : BaseElnoViaViewModel>(viewModelClass: Class<VM>) :
    BaseBookingFragment<VM>(viewModelClass) {

    /**
     * The booking screen's shared view model, whose tracking the screens restart as their booking
     * changes and stop when it is cancelled.
     */
    val viewModel2: BookingViewModel
        get() = sharedViewModel
}
