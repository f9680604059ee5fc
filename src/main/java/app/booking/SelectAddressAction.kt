/*
 * Action that posts a marker-click event naming the captured address only by its id wrapped in a
 * ViaFieldType.
 */
package app.booking

import app.addressfield.ViaFieldType
import app.util.Event
import com.belronex.core.domain.model.address.DomainAddress

internal class SelectAddressAction(private val viewModel: BookingViewModel, private val address: DomainAddress) : () -> kotlin.Unit {
  override fun invoke() {
    viewModel.markerClickEvent.postValue(Event(OnMarkerSelectedEvent(ViaFieldType(address.id))))
  }
}
