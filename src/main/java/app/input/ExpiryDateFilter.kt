package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ExpiryDateFilter() : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        // Keeps at most four digits (MMYY), dropping any separators typed by the user.
        val trimmed = text.text.filter { it.isDigit() }.take(4)

        val out = StringBuilder(trimmed).apply {
            when (trimmed.length) {
                1 -> {
                    // A single digit above 1 cannot start a month, so it is padded: "5" shows as
                    // "05".
                    if (trimmed[0] != '0' && trimmed[0] != '1') insert(0, '0')
                }
                3, 4 -> {
                    // The slash appears once a third digit exists: "1225" shows as "12/25".
                    insert(2, '/')
                }
            }
        }.toString()

        return TransformedText(text = AnnotatedString(out), offsetMapping = ExpiryOffsetMapper(text))
    }

    // accounts for the '/' inserted after the month
    class ExpiryOffsetMapper(private val text: AnnotatedString): OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (text.isEmpty()) return 0

            // Offsets past the slash shift by one: original 3 maps to transformed 4.
            if (offset >= 3) return offset + 1

            return offset
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (text.isEmpty()) return 0

            // Reverses the slash shift; transformed 4 maps back to original 3.
            if (offset >= 3) {
                val ret = offset - 1
                if (ret < 0) {
                    return 0
                } else {
                    return ret
                }
            }

            return offset
        }
    }
}
