/*
 * Appends the fee messages fetched for one pricing to the view model's fee list, without clearing
 * it.
 */
package app.fees2

import com.belronex.core.domain.model.booking.DomainBookingPricing

internal class FeesInitializeCoroutine(
    private val viewModel: FeesTooltipViewModel,
    private val pricing: DomainBookingPricing
) {

    suspend fun initialize() {
        with(viewModel) {
            fees.addAll(feesRepository.getFeeMessages(pricing))
        }
    }
}
