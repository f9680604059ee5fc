/*
 * String callback that forwards each typed value to the custom tip menu view model's onValueInput.
 */
package app.tips3

import app.tips.settip.SetCustomTipMenuViewModel

class TipChangeReference(
    private val viewModel: SetCustomTipMenuViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onValueInput(value)
    }
}
