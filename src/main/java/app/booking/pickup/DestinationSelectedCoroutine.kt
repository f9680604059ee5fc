package app.booking.pickup

import app.addressfield.BlankFieldType

/**
 * Resets the address field to the blank field type.
 */
private suspend fun PickupViewModel.destinationSelectedCoroutine() {
    onAddressFieldUpdated(BlankFieldType)
}
