package app.formatting

import android.app.Application
import com.apcurium.MK.ACTaxi.R

/**
 * Formats a whole percentage for display, such as 15 as "15%"; a null count gives an empty string,
 * like the price formatters of this package.
 */
class PercentFormatterImpl(private val context: Application) : IntFormatter {

    override fun formatCount(count: Int?): String =
        if (count != null) "$count${context.getString(R.string.generic_percentage)}" else ""
}
