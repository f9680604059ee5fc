/*
 * Handles a booking request error by sending the user to onAddCard.
 */
package app.pairing

internal suspend fun PairingFinalizationViewModel.runBookingRequestError() {
    onAddCard()
}
