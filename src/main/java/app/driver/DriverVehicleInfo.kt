/*
 * View-model holder for a driver's vehicle identifiers, each optional and null by default.
 */
package app.driver

import app.ui.PropertyViewModel

data class DriverVehicleInfoViewModel(
    val reference: PropertyViewModel<String>? = null,
    val driverId: PropertyViewModel<String>? = null,
    val plate: PropertyViewModel<String>? = null,
    val registrationPlate: PropertyViewModel<String>? = null
)
