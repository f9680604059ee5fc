/*
 * Formats card expiry input as MM/YY in a Compose text field. The filter keeps at most four
 * digits, pads a lone digit other than 0 or 1 with a leading zero, and adds a slash once a third
 * digit arrives. The mapper rebuilds the same digit count and padding flag from the raw text to
 * translate cursor positions.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ExpiryDateFilter() : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        val trimmed = text.text.filter { it.isDigit() }.take(4)

        val out = StringBuilder(trimmed).apply {
            when (trimmed.length) {
                1 -> {
                    // A single 5 displays as 05, while 0 and 1 stay as typed.
                    if (trimmed[0] != '0' && trimmed[0] != '1') insert(0, '0')
                }
                3, 4 -> {
                    // Two digits show no slash, and 1225 displays as 12/25.
                    insert(2, '/')
                }
            }
        }.toString()

        return TransformedText(text = AnnotatedString(out), offsetMapping = ExpiryOffsetMapper(text))
    }

    // accounts for the '/' inserted after the month
    class ExpiryOffsetMapper(private val text: AnnotatedString): OffsetMapping {
        private val digits = text.text.filter { it.isDigit() }.take(4)
        private val padded = digits.length == 1 && digits[0] != '0' && digits[0] != '1'

        /**
         * Returns the raw-text index just after the count-th digit, or the text length when there
         * are fewer digits, so any non-digits in between are stepped over.
         */
        private fun originalIndex(count: Int): Int {
            if (count <= 0) return 0
            var seen = 0
            text.text.forEachIndexed { i, c -> if (c.isDigit() && ++seen == count) return i + 1 }
            return text.length
        }

        override fun originalToTransformed(offset: Int): Int {
            if (text.isEmpty()) return 0

            val d = text.text.take(offset).count { it.isDigit() }.coerceAtMost(digits.length)
            // Past two digits the slash adds one: with 1225, raw offset 3 covers 3 digits and maps
            // to transformed 4.
            if (d >= 3) return d + 1

            // Padding puts a zero before the single digit, which shifts it right by one.
            return if (padded && d >= 1) d + 1 else d
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (text.isEmpty()) return 0

            // Offsets from 3 onward lie past the slash, so one is removed before the digit count
            // is mapped back. For example, offset 5 in 12/25 gives 4 digits and maps to just after
            // the fourth digit.
            if (offset >= 3) {
                val ret = offset - 1
                if (ret < 0) {
                    return 0
                } else {
                    return originalIndex(ret)
                }
            }

            // With padding, transformed 2 in 05 maps to just after the typed digit, and
            // transformed 1 maps to 0.
            return originalIndex(if (padded) offset - 1 else offset)
        }
    }
}
