package app.menu

import app.util.Event
import state.Result

private class ShowStringAction(
    private val viewModel: MenuViewModel,
    private val nameResult: Result<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvent.postValue(Event(ToolbarDefaults.instance))
        // The cast throws ClassCastException unless the result is Result.Success; callers must
        // check first.
        viewModel.navigator.openUrl((nameResult as Result.Success).data)
    }
}
