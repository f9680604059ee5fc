/*
 * Groups an optional image URL with optional name and vehicle description properties; every field
 * defaults to null, so a caller can leave any of them out.
 */
package booking.pairing.codevalidation

import app.ui.PropertyViewModel

internal data class CodeValidationDriverInfoViewModel(
    val driverImageUrl: String? = null,
    val driverName: PropertyViewModel<String>? = null,
    val vehicleDescription: PropertyViewModel<String>? = null
)
