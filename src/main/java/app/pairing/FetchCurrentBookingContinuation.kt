package app.pairing

import app.booking.placement.BookingPlacementState
import app.booking.placement.BookingPlacementState.CancelledBooking
import app.booking.placement.BookingPlacementState.PlacedBooking
import app.booking.placement.BookingPlacementState.PlacingBooking
import androidx.lifecycle.viewModelScope
import app.driver.DriverVehicleInfoViewModel as DriverVehicleInfo
import app.ui.PropertyViewModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.ui.makeBoldSpan
import app.util.Event
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the current booking once and either publishes driver and vehicle details or shows a
 * retry dialog; it never throws for a placing or cancelled booking.
 */
internal suspend fun PairingFinalizationViewModel.runFetchCurrentBooking() {
    when (val bookingState: BookingPlacementState = bookingRepository.fetchCurrentBooking()) {
        is PlacedBooking -> {
            val driver = bookingState.domainBooking.driver
            val imageName = driver?.pictureUrl
            val driverAssignHeader = getStringResource(R.string.pair_pay_offer_driver_card_paired_input)
            // Stays null when the booking has no vehicle; the driver's name alone is then shown,
            // and with no driver name the description stays null.
            var vehicleName: CharSequence? =
                bookingState.domainBooking.vehicle?.let { formatVehicleInfo(it, getApplication()) }
            val driverName = bookingState.domainBooking.driver?.name
            // The driver's name is shown in bold, followed by the vehicle details when known
            if (driverName != null) {
                vehicleName = if (vehicleName != null) {
                    val desc = getFormattedString(R.string.pairing_full_driver_info_format, driverName, vehicleName)
                    // Only the first driverName.length characters are bolded, so the format string
                    // must start with the driver's name or the wrong span is emboldened.
                    makeBoldSpan(driverName.length, desc)
                } else {
                    makeBoldSpan(driverName.length, driverName)
                }
            }
            // postValue is used so this can run off the main thread; only the latest posted value
            // is guaranteed to reach observers.
            loadingState.postValue(
                PairingDriverDetails(
                    imageName = imageName,
                    driverAssignHeader = driverAssignHeader,
                    driverDescription = vehicleName
                )
            )
            // Each field is visible only when its value is non-null and non-empty, so an absent
            // vehicle or driver hides all four rows.
            riderInfo.postValue(
                DriverVehicleInfo(
                    reference = PropertyViewModel(
                        isVisible = !bookingState.domainBooking.vehicle?.reference.isNullOrEmpty(),
                        value = bookingState.domainBooking.vehicle?.reference
                    ),
                    registrationPlate = PropertyViewModel(
                        isVisible = !bookingState.domainBooking.vehicle?.registrationPlate.isNullOrEmpty(),
                        value = bookingState.domainBooking.vehicle?.registrationPlate
                    ),
                    plate = PropertyViewModel(
                        isVisible = !bookingState.domainBooking.vehicle?.plate.isNullOrEmpty(),
                        value = bookingState.domainBooking.vehicle?.plate
                    ),
                    driverId = PropertyViewModel(
                        isVisible = !bookingState.domainBooking.driver?.driverId.isNullOrEmpty(),
                        value = bookingState.domainBooking.driver?.driverId
                    )
                )
            )
        }
        is PlacingBooking,
        is CancelledBooking -> {
            // A booking that is still being placed or was cancelled counts as an error; confirming
            // clears the selection and retries on the IO dispatcher.
            dialogLiveData.postValue(Event(GenericDialogErrorEvent {
                clearSelection()
                viewModelScope.launch(Dispatchers.IO) {
                    retryFetchCurrentBooking()
                }
            }))
        }
    }
}
