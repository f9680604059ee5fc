package app.formatting

import android.app.Application

/**
 * The texts of the date and time pickers of a prebooking, read from the app's resources.
 */
class TimeFormatter(private val application: Application)
