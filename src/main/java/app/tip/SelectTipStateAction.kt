/*
 * Returns the tip screen to the SELECT_TIP stage and leaves every other state field untouched.
 */
package app.tip

import kotlinx.coroutines.flow.update

class SelectTipStateAction(
    private val viewModel: TipPostTripViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(tipState = TipStage.SELECT_TIP) }
    }
}
