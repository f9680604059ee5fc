/*
 * Submitting addresses only triggers onPickupRequested on the view model.
 */
package app.booking.address

internal suspend fun AddressViewModel.SubmitAddressesContinuation() {
    onPickupRequested()
}
