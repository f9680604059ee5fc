/*
 * Formats card number input for a Compose text field. The filter keeps only digits, and the card
 * brand detected from them sets the maximum length and where spaces go. The spaced text is paired
 * with an offset mapper that applies the same brand rules to move the cursor between raw and
 * displayed positions.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.payment5.CardBrand as CardBrand2
import app.ui.utils.CardTypeDetector

class CardNumberFilter(
    private val getCreditCardBrandUseCase: CardTypeDetector
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {

        val newText = StringBuilder()
        for (value in text) {
            if (value.isDigit()) {
                newText.append(value)
            }
        }
        val trimmed = newText.toString()

        // The brand is detected from the digits alone, and its maxLength and spaceIndices drive
        // both the truncation here and the mapper below.
        val cardBrand = getCreditCardBrandUseCase.detectCardType(trimmed)
        val maxSize = cardBrand.maxLength

        val trimmedDigitsSized = if (trimmed.length <= maxSize) trimmed.length else maxSize
        val trimmedDigitsTruncated = trimmed.substring(0, trimmedDigitsSized)
        val out = StringBuilder(trimmedDigitsTruncated).apply {
            // inserting from the end keeps the earlier indices valid
            for (indexSpace in cardBrand.spaceIndices.reversed()) {
                // Indices are digit positions. With spaceIndices 4, 8 and 12, the digits
                // 4111111111111111 become 4111 1111 1111 1111, and exactly four digits become 4111
                // followed by a space.
                if (trimmedDigitsTruncated.length >= indexSpace) insert(indexSpace,' ')
            }
        }.toString()

        return TransformedText(
            AnnotatedString(out),
            CardNumberOffsetMapper(text, cardBrand)
        )
    }

    class CardNumberOffsetMapper(
        private val text: AnnotatedString,
        private val cardBrand: CardBrand2
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Empty input maps every offset to 0.
            if (text.isEmpty()) return 0
            var spaceOffset = 0
            val capped = minOf(offset, cardBrand.maxLength)
            for (indexSpace in cardBrand.spaceIndices) {
                // Each space index below the capped offset shifts it right by one; with indices 4,
                // 8 and 12, offset 5 becomes 6.
                if (capped > indexSpace) spaceOffset++
            }
            val ret = capped + spaceOffset
            // Only a negative offset can make the sum negative, and it is clamped to 0.
            return if (ret >= 0) {
                ret
            } else {
                0
            }
        }

        /**
         * Counts the spaces before the offset at their transformed positions, subtracts them,
         * and clamps at zero.
         */
        override fun transformedToOriginal(offset: Int): Int {
            if (text.isEmpty()) return 0
            var spaceOffset = 0
            for ((i, indexSpace) in cardBrand.spaceIndices.withIndex()) {
                // The i-th space sits at transformed position indexSpace + i. With indices 4, 8
                // and 12, displayed offset 10 passes the spaces at 4 and 9 and maps to 8.
                if (offset > indexSpace + i) spaceOffset++
            }
            val ret = offset - spaceOffset
            return if (ret >= 0) {
                ret
            } else {
                0
            }
        }
    }
}
