/*
 * Posts a ToolbarDefaults navigation event, then opens nameResult's data as a URL through the
 * navigator. nameResult must be a Result.Success, or the cast throws.
 */
package app.menu

import app.util.Event
import state.Result

class ShowStringAction(
    private val viewModel: MenuViewModel,
    private val nameResult: Result<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvent.postValue(Event(ToolbarDefaults))
        viewModel.navigator.openUrl((nameResult as Result.Success).data)
    }
}
