/*
 * Stateless top-level helpers for views and view models: bold spans, theme attribute lookup, pixel
 * conversion, and resource lookups through the PassengerAppApplication that
 * AndroidViewModel.getApplication returns. They also map fare types and payment methods to labels
 * and drawable IDs, and test colours for darkness and contrast. Each helper reads resources,
 * configuration or the current activity at the moment it is called.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.compose.ui.graphics.luminance
import domain.fare.Fare
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2 as PaymentMethod
import com.apcurium.MK.ACTaxi.R
import app.payment5.CardBrand as CreditCardBrand
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import androidx.core.content.ContextCompat

/**
 * Bolds characters from 0 up to endIndex, so makeBoldSpan(4, "Fare: 12") bolds "Fare". The
 * inclusive-inclusive flag means text inserted at either edge of the span also becomes bold. An
 * endIndex outside 0..text.length makes setSpan throw.
 */
fun makeBoldSpan(
    endIndex: Int,
    text: String,
): SpannableStringBuilder = SpannableStringBuilder(text)
    .apply { setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }

/**
 * With resolveRefs true, a reference chain is followed down to its final value, and the raw data
 * word is returned, such as the colour int for a colour attribute.
 */
fun Context.resolveAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(
        attr,
        value,
        true
    )
    // The Boolean result of resolveAttribute is ignored, so an attribute missing from the theme
    // returns TypedValue's default data of 0.
    return value.data
}

/**
 * Uses the system display density rather than a context's, and toInt truncates: 10.dp at density
 * 2.625 gives 26.25, which becomes 26.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns null when no activity is current; loading through the activity lets theme attributes
 * inside the drawable resolve against that activity's theme.
 */
fun AndroidViewModel.getThemeDrawable(
    @DrawableRes resId: Int
): Drawable? = getApplication<PassengerAppApplication>().contextProvider.currentActivity?.let {
    ContextCompat.getDrawable(it, resId)
}

/**
 * Chooses the label by enum ordinal, so reordering the fare type constants silently swaps labels:
 * 0 is fixed, 1 estimated, 2 range. A null fare or type gives null, and any other ordinal throws.
 */
fun Application.getFareTypeLabel(
    fare: Fare?,
): String? = when(fare?.type?.ordinal) {
    null -> null
    0 -> getString(R.string.label_fixed_fare_type)
    1 -> getString(R.string.label_estimated_fare_type)
    2 -> getString(R.string.label_range_fare_type)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Always reads the offers_screen_label_passengers plural: quantity only picks the plural form, and
 * only args fill its placeholders.
 */
fun AndroidViewModel.getPluralFormatted(
    quantity: Int,
    vararg args: String,
): String {
    val resources = getApplication<PassengerAppApplication>().resources
    return resources.getQuantityString(
        R.plurals.offers_screen_label_passengers,
        quantity,
        *args
    ).format()
}

/**
 * Formats with Kotlin's String.format, so the default locale applies and a placeholder with no
 * matching arg throws.
 */
fun AndroidViewModel.getFormattedString(
    stringId: Int,
    vararg args: String,
): String {
    val resources = getApplication<PassengerAppApplication>()
    val baseString = resources.getString(stringId)
    return baseString.format(*args)
}

/**
 * A null or unlisted payment method falls through to the unknown card icon, because the type
 * checks fail for null.
 */
@DrawableRes
fun getCardBrandIcon(card: PaymentMethod?): Int = card.let {
    when(it) {
        is DomainCard -> {
            when(it.brand) {
                CreditCardBrand.VISA -> R.drawable.ic_card_visa
                CreditCardBrand.MASTERCARD -> R.drawable.ic_card_mastercard
                CreditCardBrand.AMEX -> R.drawable.ic_card_amex
                CreditCardBrand.DINERS -> R.drawable.ic_card_dinersclub
                CreditCardBrand.DISCOVER -> R.drawable.ic_card_discover
                CreditCardBrand.JCB -> R.drawable.ic_card_jcb
                CreditCardBrand.UNION_PAY -> R.drawable.ic_card_unionpay
                CreditCardBrand.UNKNOWN -> R.drawable.ic_card_unknown
            }
        }
        is BusinessSolutionPayment -> R.drawable.ic_card_businessaccount
        is GooglePayPayment -> R.drawable.ic_google_pay
        is ApplePayPayment -> R.drawable.ic_apple_pay
        is CashPayment -> R.drawable.ic_cash
        else -> R.drawable.ic_card_unknown
    }
}

/**
 * Same mapping as getCardBrandIcon but with the small drawables; both must gain a branch whenever
 * a brand or payment type is added.
 */
@DrawableRes
fun getCardBrandSmallIcon(card: PaymentMethod?): Int = card.let {
    when(it) {
        is DomainCard -> {
            when(it.brand) {
                CreditCardBrand.VISA -> R.drawable.ic_card_visa_small
                CreditCardBrand.MASTERCARD -> R.drawable.ic_card_mastercard_small
                CreditCardBrand.AMEX -> R.drawable.ic_card_amex_small
                CreditCardBrand.DINERS -> R.drawable.ic_card_dinersclub_small
                CreditCardBrand.DISCOVER -> R.drawable.ic_card_discover_small
                CreditCardBrand.JCB -> R.drawable.ic_card_jcb_small
                CreditCardBrand.UNION_PAY -> R.drawable.ic_card_unionpay_small
                CreditCardBrand.UNKNOWN -> R.drawable.ic_card_unknown_small
            }
        }
        is BusinessSolutionPayment -> R.drawable.ic_card_businessaccount_small
        is GooglePayPayment -> R.drawable.ic_google_pay_small
        is ApplePayPayment -> R.drawable.ic_apple_pay_small
        is CashPayment -> R.drawable.ic_cash_small
        else -> R.drawable.ic_card_unknown_small
    }
}

fun AndroidViewModel.getStringResource(
    @StringRes resId: Int,
): String = getApplication<PassengerAppApplication>().getString(resId)

/**
 * Luma weights 0.299, 0.587 and 0.114. White gives darkness 255 and 1 - 1 = 0 >= 0.5, which returns
 * false. Black gives 1 >= 0.5, which returns true.
 */
fun Int.isColorDark(): Boolean = (Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114).let { darkness -> (1 - darkness / 255) >= 0.5 }

/**
 * True when the contrast ratio of the two colours, (lighter luminance + 0.05) / (darker luminance
 * + 0.05), exceeds 1.5.
 */
fun isFarApart(first: androidx.compose.ui.graphics.Color, second: androidx.compose.ui.graphics.Color): Boolean =
    contrastRatio(first.luminance(), second.luminance()) > 1.5

/**
 * Symmetric in its arguments; luminances 0.2 and 0.1 give 0.25 / 0.15 ≈ 1.67, which isFarApart
 * treats as far apart, while 1 and 0 give the maximum of 21.
 */
private fun contrastRatio(first: Float, second: Float): Float =
    (maxOf(first, second) + 0.05f) / (minOf(first, second) + 0.05f)

/**
 * Whether the current configuration uses the night UI mode.
 */
val Context.isDarkMode: Boolean
    get() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        // Only the night bits of uiMode are compared here; UI_MODE_NIGHT_UNDEFINED reaches the
        // else branch and counts as light.
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
