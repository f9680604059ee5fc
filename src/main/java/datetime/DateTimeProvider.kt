package datetime

import android.app.Application

/**
 * The booking settings of the date and time pickers of a prebooking; the fragment component hands
 * the same binding to the vehicle list as its offer confirmation use case.
 */
class DateTimeProvider(private val application: Application)
