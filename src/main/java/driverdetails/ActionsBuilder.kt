/*
 * Builds the action buttons for a booking's driver screen from its status. The status is first
 * mapped to a case number. Buttons are then added in a fixed order: cancel, call, share. Each
 * click is handed back to the view model.
 */
package driverdetails

import analytics.ride.ShareIconSelectedEvent
import app.toolbar.BadgeModel
import app.toolbar.OptionCellModel
import app.ui.getStringResource
import app.ui.trackAsync
import booking.model.DomainBooking
import booking.model.DomainBookingStatus
import com.apcurium.MK.ACTaxi.R

class ActionsBuilder(private val viewModel: DriverDetailsViewModel) :
  (DomainBooking) -> List<OptionCellModel> {
  override fun invoke(booking: DomainBooking) =
    mutableListOf<OptionCellModel>().also { list ->
      // 1: driver en route, 2: passenger on board, 3: driver arrived
      val case =
        when (booking.status) {
          DomainBookingStatus.WAITING_FOR_PAYMENT -> 1
          DomainBookingStatus.WAITING_FOR_NO_PAYMENT -> 2
          DomainBookingStatus.WAITING_FOR_DRIVER -> 3
          else -> -1
        }

      // Cancel is offered only while the driver is en route or has arrived, so a passenger on
      // board gets none.
      if (case == 1 || case == 3) {
        list +=
          OptionCellModel(
            resourceId = R.drawable.ic_cancel,
            text = viewModel.getStringResource(R.string.elnoVia_screen_button_cancel),
            badge = BadgeModel(),
            onClick = viewModel::requestCancellation,
          )
      }

      // Every mapped case gets a call button. An unmapped status (-1) ends with an empty list,
      // while WAITING_FOR_NO_PAYMENT gives call followed by share.
      if (case == 1 || case == 2 || case == 3) {
        list +=
          OptionCellModel(
            resourceId = R.drawable.ic_driver_call,
            text =
              viewModel.getStringResource(
                R.string.elnoVia_screen_call_driver_button,
              ),
            badge = BadgeModel(),
            onClick = viewModel::requestCall,
          )
      }

      if (case == 2) {
        val elnoViaShareUrl = booking.elnoViaShareUrl
        // Without a share URL, case 2 yields only the call button; a missing offer makes the
        // shared fleet name empty.
        if (elnoViaShareUrl != null) {
          list +=
            OptionCellModel(
              resourceId = R.drawable.ic_share,
              text =
                viewModel.getStringResource(
                  R.string.elnoVia_screen_button_share,
                ),
              badge = BadgeModel(),
              onClick = {
                val fleetName = booking.offer?.fleetName ?: ""
                viewModel.trackAsync(viewModel.tracker, ShareIconSelectedEvent)
                viewModel.onShareRequested(elnoViaShareUrl, fleetName)
              },
            )
        }
      }
    }
}
