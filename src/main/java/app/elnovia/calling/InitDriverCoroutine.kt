/*
 * Reads the booking placement state to get the driver's phone number, then posts a driver call
 * option only when that number is non-empty, and null otherwise. Clicking the option logs the
 * selection, calls the driver, logs success or failure, and then dismisses the screen.
 */
package app.elnovia.calling

import analytics.ride.ContactDriverFailedEvent
import analytics.ride.ContactDriverSelectedEvent
import analytics.ride.ContactDriverSucceededEvent
import app.booking.placement.BookingPlacementState
import app.ui.getStringResource
import app.ui.trackAsync
import evlarel.CellModel
import com.apcurium.MK.ACTaxi.R
import state.Status

suspend fun ElnoViaCallViewModel.initDriver() {
    loadDriverUseCase.getPlacementState().let {
        // Placed and unplaced bookings both carry a driver phone number, while Idle has no booking
        // and so yields null.
        driverPhone = when(it) {
            is BookingPlacementState.PlacedBooking -> it.domainBooking.driver?.phoneNumber
            is BookingPlacementState.NotPlacedBooking -> it.domainBooking.driver?.phoneNumber
            is BookingPlacementState.Idle -> null
        }
    }
    driverOptionState.postValue(
        driverPhone.takeIf {
            // The check is false for null as well as for an empty string, so a missing number and
            // an empty one both post null instead of a cell.
            it?.isNotEmpty() == true
        }?.let {
            CellModel(
                title = getStringResource(R.string.call_driver_option_input),
                onClick = {
                    trackAsync(resultSink, ContactDriverSelectedEvent)
                    driverPhone?.let { phone ->
                        driverCallUseCase(phone).apply {
                            when(this) {
                                is Status.Empty -> trackAsync(resultSink, ContactDriverSucceededEvent)
                                is Status.Error -> trackAsync(resultSink, ContactDriverFailedEvent)
                            }
                        }
                    } ?: trackAsync(resultSink, ContactDriverFailedEvent)
                    requestDismiss()
                }
            )
        }
    )
}
