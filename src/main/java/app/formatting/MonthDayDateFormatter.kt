package app.formatting

import android.app.Application
import com.apcurium.MK.ACTaxi.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The MonthDayDateFormatter turns a date into a String,
 * according to this app's "month_day_date_format" string resource
 */
class MonthDayDateFormatter(private val context: Application) : DateFormatter {

    /**
     * The pattern is read from resources on every call, so a resource change takes effect without
     * rebuilding anything; an invalid pattern throws IllegalArgumentException.
     */
    override fun formatDate(date: ZonedDateTime): String {
        return date.format(
            DateTimeFormatter.ofPattern(
                context.resources.getText(R.string.month_day_date_format).toString(),
                Locale.getDefault()
            )
        )
    }
}
