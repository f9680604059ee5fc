/*
 * Posts a ToolbarDefaults navigation event, then has the navigator log a booking event.
 */
package app.menu

import app.util.Event

class ShowTipsAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvent.postValue(Event(ToolbarDefaults))
        viewModel.navigator.logBookingEvent()
    }
}
