package app.vehicle

import android.content.Context
import booking.model.Vehicle

/**
 * How a driver's vehicle is described to the passenger: make and model first, then its colour and
 * plate after a comma, e.g. "Toyota Prius, White AB12 CDE". Null when the vehicle has none of
 * these. The colour is capitalised for the device's locale.
 */
fun Vehicle.getDescription(context: Context): String? {
    val name = listOfNotNull(make, model).filter { it.isNotBlank() }.joinToString(" ")
    val locale = context.resources.configuration.locales[0]
    val colourText = colour?.takeIf { it.isNotBlank() }?.replaceFirstChar { it.titlecase(locale) }
    val details = listOfNotNull(colourText, plate?.takeIf { it.isNotBlank() }).joinToString(" ")
    return when {
        name.isEmpty() && details.isEmpty() -> null
        details.isEmpty() -> name
        name.isEmpty() -> details
        else -> "$name, $details"
    }
}
