/*
 * Action that asks the view model for a location, then posts an address-select event carrying
 * Holder.
 */
package app.booking

import app.util.Event

internal class ResetViewModelAction(private val viewModel: BookingViewModel) : () -> kotlin.Unit {
  override fun invoke() {
    viewModel.onLocationRequested()
    viewModel.addressSelectEvent.postValue(Event(Holder))
  }
}
