package app.pairing

import app.booking.placement.BookingPlacementState
import app.booking.placement.BookingPlacementState.PlacedBooking
import app.booking.placement.BookingPlacementState.NotPlacedBooking
import androidx.lifecycle.viewModelScope
import app.driver.DriverVehicleInfoViewModel as DriverVehicleInfo
import app.ui.PropertyViewModel
import app.ui.getFormattedString
import app.ui.getStringResource
import app.ui.makeBoldSpan
import app.util.Event
import com.belronex.passengerapp.GenericDialogErrorEvent
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the current booking once and either publishes driver and vehicle details or shows a
 * retry dialog; it never throws for a placing or cancelled booking.
 */
internal suspend fun PairingFinalizationViewModel.runFetchCurrentBooking() {
    when (val bookingState: BookingPlacementState = bookingRepository.getPlacementState().asPairedRide()) {
        is PlacedBooking -> {
            val driver = bookingState.domainBooking.driver
            val imageName = driver?.pictureUrl
            val driverAssignHeader = getStringResource(R.string.pair_pay_offer_driver_card_paired_input)
            // Stays null when the booking has no vehicle; the driver's name alone is then shown,
            // and with no driver name the description stays null.
            var vehicleName: CharSequence? =
                bookingState.domainBooking.vehicle?.let { it.describe(getApplication()) }
            val driverName = bookingState.domainBooking.driver?.name
            // The driver's name is shown in bold, followed by the vehicle details when known
            if (driverName != null) {
                vehicleName = if (vehicleName != null) {
                    val desc = getFormattedString(R.string.pairing_full_driver_info_format, driverName, vehicleName.toString())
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
                        canShowProperty = !bookingState.domainBooking.vehicle?.ref.isNullOrEmpty(),
                        property = bookingState.domainBooking.vehicle?.ref
                    ),
                    registrationPlate = PropertyViewModel(
                        canShowProperty = !bookingState.domainBooking.vehicle?.licenceRegistration.isNullOrEmpty(),
                        property = bookingState.domainBooking.vehicle?.licenceRegistration
                    ),
                    plate = PropertyViewModel(
                        canShowProperty = !bookingState.domainBooking.vehicle?.plate.isNullOrEmpty(),
                        property = bookingState.domainBooking.vehicle?.plate
                    ),
                    driverId = PropertyViewModel(
                        canShowProperty = !bookingState.domainBooking.driver?.id.isNullOrEmpty(),
                        property = bookingState.domainBooking.driver?.id
                    )
                )
            )
        }
        is NotPlacedBooking,
        BookingPlacementState.Idle -> {
            // No booking (none paired, or it was cancelled; a paired one not yet paid is shown
            // above) counts as an error; confirming clears the selection and retries on the IO
            // dispatcher.
            errorDialogEvents.postValue(Event(GenericDialogErrorEvent {
                clearSelection()
                viewModelScope.launch(Dispatchers.IO) {
                    runFetchCurrentBooking()
                }
            }))
        }
    }
}

/**
 * The paired ride is held as a booking not placed yet until it is paid (its request places it):
 * it is the ride whose driver and car are shown, as a placed booking's are.
 */
private fun BookingPlacementState.asPairedRide(): BookingPlacementState =
    if (this is NotPlacedBooking) PlacedBooking(domainBooking) else this
