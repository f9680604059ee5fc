package app.tip

import app.pricing.AmountType
import kotlin.math.round

class SelectTipAction(
    private val viewModel: TipPostTripViewModel,
) : (Tip) -> Unit {
    override fun invoke(tip: Tip) {
        // Update selected tip
        viewModel.selectedTip = tip
        
        // Replace the options list, marking only the chosen option as selected
        viewModel.tipOptions = viewModel.tipOptions.map { option ->
            option.copy(isSelected = option.name == tip.name)
        }
        
        // Update selected amount based on currency type
        when (viewModel.currencyType) {
            AmountType.CURRENCY -> {
                // Fixed amount - use directly
                viewModel.selectedTipAmount = tip.amount
            }
            AmountType.PERCENTAGE -> {
                // Percentage - calculate from the booking total price, rounded to two decimals
                viewModel.booking?.pricing?.totalPrice?.let { totalPrice ->
                    val tipPercentage = tip.amount
                    // Multiplying by 100 before rounding keeps two decimals: 15% of 23.47 is
                    // 3.5205, giving 352.05, which rounds to 352, so the tip is 3.52.
                    val calculatedTip = round(tipPercentage / 100.0 * totalPrice.toDouble() * 100.0) / 100.0
                    viewModel.selectedTipAmount = calculatedTip
                }
            }
            // An unknown tip type leaves the selected amount as it was.
            AmountType.UNKNOWN -> Unit
        }
        
        // Validate the selected amount
        viewModel.validateTip(viewModel.selectedTipAmount)
        
        // Reset loading state
        viewModel.setLoadingState(false)
    }
}
