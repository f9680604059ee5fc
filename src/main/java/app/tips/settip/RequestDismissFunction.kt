/*
 * Callback that forwards a dismiss request to the tip menu view model.
 */
package app.tips.settip

class RequestDismissFunction(private val viewModel: SetDefaultTipMenuViewModel): () -> Unit {

	override fun invoke() {
		viewModel.requestDismiss()
	}
}
