/*
 * Pins the default locale to US around each test, so that both formatters can be compared to fixed
 * strings. CurrencyPriceFormatter drops decimals only for whole prices, DecimalPriceFormatter
 * always shows two, and both give an empty string for null.
 */
package app.formatting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Fare prices as the booking screens show them, in the app's currency (a string resource).
 */
@RunWith(RobolectricTestRunner::class)
class PriceFormatterTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locale = Locale.getDefault()

    @Before
    fun useUsLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun currencyFormatDropsDecimalsOnlyForWholePrices() {
        val formatter = CurrencyPriceFormatter(app)
        assertEquals("$12", formatter.formatPrice(12.0))
        assertEquals("$12.50", formatter.formatPrice(12.5))
        assertEquals("", formatter.formatPrice(null))
    }

    @Test
    fun decimalFormatAlwaysShowsTwoDecimals() {
        val formatter = DecimalPriceFormatter(app)
        assertEquals("$12.00", formatter.formatPrice(12.0))
        assertEquals("$3.50", formatter.formatPrice(3.5))
        assertEquals("", formatter.formatPrice(null))
    }
}
