package app.prebooking2

import booking.model.DomainBooking

/**
 * Rebuilds the edit form items from the given booking.
 */
internal suspend fun EditPrebookingViewModel.updateDestination(destination: DomainBooking) {
    buildFormItems(destination)
}
