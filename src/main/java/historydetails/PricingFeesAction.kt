/*
 * Packs the view model and pricing into a click callback that forwards the pricing to
 * onPricingSelected.
 */
package historydetails

import com.belronex.core.domain.model.booking.DomainBookingPricing

internal class PricingFeesAction(
    private val viewModel: HistoryDetailsViewModel,
    private val pricing: DomainBookingPricing
) : () -> Unit {

    override fun invoke() {
        viewModel.onPricingSelected(pricing)
    }
}
