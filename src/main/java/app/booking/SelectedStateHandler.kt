/*
 * Passes the driver-marker model taken from an event to the activity's showDrivers. A null from
 * take() shows nothing.
 */
package app.booking

import app.booking.pickup.DriverMapMarkerModel as DriversAroundMeModel
import app.util.Event
import com.belronex.passengerapp.presentation.booking.BookingActivity

internal class SelectedStateHandler(val activity: BookingActivity) :
    (Event<DriversAroundMeModel>) -> Unit {
    override fun invoke(event: Event<DriversAroundMeModel>) {
        val model = event.take()
        if (model != null) {
            activity.showDrivers(model)
        }
    }

}
