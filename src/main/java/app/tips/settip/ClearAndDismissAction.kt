/*
 * Callback that clears selectedTip, then calls onSaved on the view model.
 */
package app.tips.settip

class ClearAndDismissAction(private val viewModel: SetDefaultTipMenuViewModel): () -> Unit {

	override fun invoke() {
		viewModel.selectedTip = null
		viewModel.onSaved()
	}
}
