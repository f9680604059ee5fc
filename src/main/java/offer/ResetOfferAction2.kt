/*
 * Clears the retry flag and the popup, swaps the booking button's click for a no-op while keeping
 * its other fields, then calls reset().
 */
package offer

class ResetOfferAction2(private val offerViewModel: OfferViewModelImpl) : Function0<Unit> {
    override fun invoke() {
        with(offerViewModel) {
            retryPending = false
            popupState.postValue(null)
            bookingButton.postValue(
                bookingButton.value?.copy(onClick = {})
            )
            reset()
        }
    }
}
