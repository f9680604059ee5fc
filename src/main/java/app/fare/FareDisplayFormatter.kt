/*
 * Turns a Fare into visible and accessibility text, implemented by AndroidFareDisplayFormatter.
 */
package app.fare

import app.util.FormattedDisplayTextWrapper as FareDisplayModel
import domain.fare.Fare

interface FareDisplayFormatter {
    fun formatFare(fare: Fare): FareDisplayModel
}
