/*
 * Updates the edit view model's destination by saving the given booking.
 */
package app.prebooking2

import booking.model.DomainBooking
import prebooking.EditPrebookingViewModel

internal suspend fun EditPrebookingViewModel.updateDestination(destination: DomainBooking) {
    saveBooking(destination)
}
