/*
 * Reloads payment info at once, without the destination-selected pause.
 */
package app.pairing

internal suspend fun PairingFinalizationViewModel.runPaymentSelected() {
    loadPaymentInfo()
}
