/*
 * Moves the tip screen to the CONFIRM_TIP stage and leaves all other state fields unchanged.
 */
package app.tip

import kotlinx.coroutines.flow.update

class ConfirmTipAction(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(tipState = TipStage.CONFIRM_TIP) }
    }
}
