/*
 * Checks the expiry-date visual transformation: typed digits show as month slash year, a lone
 * digit above 1 is padded to a month, input past five shown characters is cut, and cursor offsets
 * past the month move over the inserted slash.
 */
package app.input

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class ExpiryDateFilterTest {

    private fun shown(typed: String) = ExpiryDateFilter().filter(AnnotatedString(typed)).text.text

    @Test
    fun formatsTypedDigitsAsMonthSlashYear() {
        assertEquals("05", shown("5"))
        assertEquals("1", shown("1"))
        assertEquals("12/2", shown("122"))
        assertEquals("12/25", shown("12/25999"))
    }

    @Test
    fun offsetsPastTheMonthShiftOverTheSlash() {
        val mapping = ExpiryDateFilter().filter(AnnotatedString("1225")).offsetMapping
        assertEquals(2, mapping.originalToTransformed(2))
        // In "1225", offset 3 (after "122") maps to 4 in "12/25", one past the slash, and 4 maps
        // back to 3.
        assertEquals(4, mapping.originalToTransformed(3))
        assertEquals(3, mapping.transformedToOriginal(4))
        assertEquals(0, ExpiryDateFilter().filter(AnnotatedString("")).offsetMapping.originalToTransformed(3))
    }
}
