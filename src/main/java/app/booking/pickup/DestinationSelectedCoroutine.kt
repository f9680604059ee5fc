package app.booking.pickup

import app.addressfield.BlankFieldType

/**
 * Resets the address field to the blank field type.
 */
private suspend fun PickupViewModel.destinationSelectedCoroutine() {
    onAddressFieldUpdated(BlankFieldType)
}

/**
 * Runs the destination-selected step of the pickup screen: the address field goes back to blank.
 */
internal suspend fun DestinationSelectedCoroutine(viewModel: PickupViewModel) {
    viewModel.destinationSelectedCoroutine()
}
