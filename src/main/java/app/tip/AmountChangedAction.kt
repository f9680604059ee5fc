/*
 * Handles a typed tip amount by parsing it, clearing every preset tip selection, turning loading
 * off and validating the new amount on the view model.
 */
package app.tip

import androidx.compose.runtime.MutableState

class AmountChangedAction(
    private val viewModel: TipPostTripViewModel,
    private val amountState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(amount: String) {
        amountState.value = false
        // Parse and update amount
        viewModel.selectedTipAmount = try {
            amount.toDouble()
        } catch (e: Exception) {
            // Unparsable text, including empty input, becomes 0.0 before validation.
            0.0
        }
        // Clear all built-in selections
        viewModel.tipOptions = viewModel.tipOptions.map { it.copy(isSelected = false) }
        viewModel.setLoadingState(false)
        viewModel.validateTip(viewModel.selectedTipAmount)
    }
}
