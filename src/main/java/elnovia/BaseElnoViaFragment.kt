package elnovia

import app.booking.elnovia.BaseElnoViaViewModel
import com.belronex.passengerapp.BaseViewModelFragment2

/**
 * Base of the screens shown while a ride request waits for a driver; their view models poll the
 * placed booking.
 */
abstract class BaseElnoViaFragment<VM : BaseElnoViaViewModel>(viewModelClass: Class<VM>) :
    BaseViewModelFragment2<VM>(viewModelClass) {

    /**
     * The screen's view model seen through its polling base, which the screens start and stop.
     */
    val viewModel2: BaseElnoViaViewModel
        get() = viewModel
}
