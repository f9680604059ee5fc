package elnovia

import app.booking.elnovia.BaseElnoViaViewModel

/**
 * Base of the screen shown while a ride request waits for its confirmation.
 */
abstract class BaseWaitingFragment<VM : BaseElnoViaViewModel>(viewModelClass: Class<VM>) :
    BaseElnoViaFragment<VM>(viewModelClass)
