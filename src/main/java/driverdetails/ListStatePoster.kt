/*
 * Ignores the received booking list and posts a newly built cell from the view model; postValue
 * can be called off the main thread.
 */
package driverdetails

import androidx.lifecycle.MutableLiveData
import booking.model.DomainBooking
import evlarel.CellModel

class ListStatePoster(
  private val liveData: MutableLiveData<CellModel>,
  private val viewModel: DriverDetailsViewModel,
) : (List<DomainBooking>) -> Unit {
  override fun invoke(list: List<DomainBooking>) {
    liveData.postValue(DriverDetailsViewModel.buildCell(viewModel))
  }
}
