/*
 * Holds a driver's name and vehicle description; both are optional and null by default.
 */
package app.history.model

data class HistoryDetailsDriverModel(
    val driverName: String? = null,
    val vehicleDescription: String? = null
)
