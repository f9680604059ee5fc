/*
 * Chooses the screen title from the booking status, using the same case mapping as the action
 * list. Case 3 fills the vehicle make and model into a formatted string.
 */
package driverdetails

import app.ui.getFormattedString
import app.ui.getStringResource
import booking.model.DomainBooking
import booking.model.DomainBookingStatus
import com.apcurium.MK.ACTaxi.R

class TitleResolver(private val viewModel: DriverDetailsViewModel) : (DomainBooking) -> String? {
  override fun invoke(booking: DomainBooking): String? {
    val case =
      when (booking.status) {
        DomainBookingStatus.WAITING_FOR_PAYMENT -> 1
        DomainBookingStatus.WAITING_FOR_NO_PAYMENT -> 2
        DomainBookingStatus.WAITING_FOR_DRIVER -> 3
        else -> -1
      }
    return when (case) {
      1 -> this.viewModel.getStringResource(R.string.elnoVia_driver_en_route_title_fallback)
      2 -> this.viewModel.getStringResource(R.string.elnoVia_POB_title)
      // A missing vehicle gives empty make and model strings. Any unmapped status returns null.
      3 ->
        this.viewModel.getFormattedString(
          R.string.elnoVia_driver_arrived_title_fallback,
          booking.vehicle?.make ?: "",
          booking.vehicle?.model ?: "",
        )
      else -> null
    }
  }
}
