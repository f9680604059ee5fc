package app.formatting

import java.text.NumberFormat

/**
 * Formats a whole count in the default locale's number layout (grouping included); a null count
 * gives null.
 */
class IntegerFormatter : IntFormatter {

    override fun formatCount(count: Int?): String? {
        // A fresh instance per call: NumberFormat is not thread-safe.
        return count?.let { NumberFormat.getIntegerInstance().format(it.toLong()) }
    }
}
