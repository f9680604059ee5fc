/*
 * Resets selectedCard to null, then calls onBack on the view model.
 */
package app.pairing

fun PairingFinalizationViewModel.onPaymentMethodSelected() {
    selectedCard = null
    onBack()
}
