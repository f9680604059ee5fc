package app.booking.mapper

import androidx.lifecycle.AndroidViewModel
import app.fare.FareDisplayFormatter
import app.formatting.IntFormatter
import app.formatting.PriceFormatter
import app.ui.PropertyViewModel
import app.ui.getFormattedString
import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import com.apcurium.MK.ACTaxi.R
import app.pricing.AmountType
import extras.BookingExtras
import domain.fare.Fare

fun formatFare(fareFormatter: FareDisplayFormatter, fare: Fare?): FareDisplayModel {
  // A missing fare gives an empty display model instead of null.
  return fare?.let(fareFormatter::formatFare) ?: FareDisplayModel()
}

fun AndroidViewModel.buildPromoDiscount(
  priceFormatter: PriceFormatter,
  intFormatter: IntFormatter,
  extras: BookingExtras?,
  enabled: Boolean,
): PropertyViewModel<String> {
  val discountText =
    extras
      ?.amount
      ?.let {
        when (it.type) {
          // Amount discounts format as a price, percentages as a whole count; the fraction is cut
          // off by toInt.
          AmountType.CURRENCY -> priceFormatter.formatPrice(it.amountAsType)
          AmountType.PERCENTAGE -> intFormatter.formatCount(it.amountAsType?.toInt())
          else -> null
        }
      }
      ?.let { getFormattedString(R.string.promo_code_reduction_input, it) }
  // only shown when there is a discount text and the promo is enabled
  return PropertyViewModel(discountText, !discountText.isNullOrEmpty() && enabled)
}

/**
 * The offer rows' price texts, built by [formatFare] and [buildPromoDiscount] above.
 */
object PriceUiMapper {

    /**
     * The visible price text of a fare and its spoken form.
     */
    data class PriceText(val price: String, val detail: String)

    /**
     * [fare] formatted by [fareFormatter]; a fare not fetched yet gives empty texts.
     */
    fun formatFare(fareFormatter: FareDisplayFormatter, fare: Fare?): PriceText {
        val model = app.booking.mapper.formatFare(fareFormatter, fare)
        return PriceText(model.displayValue, model.contentDescriptorValue)
    }

    /**
     * The coupon's discount text of an offer row; null when there is none to show or the offer is
     * not the selected one.
     */
    fun discountText(
        viewModel: AndroidViewModel,
        priceFormatter: PriceFormatter,
        intFormatter: IntFormatter,
        extras: BookingExtras?,
        enabled: Boolean,
    ): String? {
        val discount = viewModel.buildPromoDiscount(priceFormatter, intFormatter, extras, enabled)
        return if (discount.canShowProperty) discount.property else null
    }
}
