/*
 * On each booking update, ignores the booking and posts a new cell built from the view model
 * through postValue.
 */
package driverdetails

import androidx.lifecycle.MutableLiveData
import booking.model.DomainBooking
import evlarel.CellModel

class StatePoster(
  private val liveData: MutableLiveData<CellModel>,
  private val viewModel: DriverDetailsViewModel,
) : (DomainBooking) -> Unit {
  override fun invoke(booking: DomainBooking) {
    liveData.postValue(DriverDetailsViewModel.buildCell(viewModel))
  }
}
