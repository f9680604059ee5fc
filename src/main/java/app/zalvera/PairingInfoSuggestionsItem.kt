/*
 * Holds one suggestion row's display data and a click handler that takes the row index; every
 * field is nullable and defaults to null.
 */
package app.zalvera

import app.driver.DriverVehicleInfoViewModel as DriverVehicleInfo

data class PairingInfoSuggestionsItem(
    val bookingReferenceId: String? = null,
    val vehicleTitle: CharSequence? = null,
    val driverVehicleInfo: DriverVehicleInfo? = null,
    val isConfirmingPairing: Boolean? = null,
    val isClickable: Boolean? = null,
    val onClick: ((index: Int) -> Unit)? = null,
)
