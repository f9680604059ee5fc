package app.booking.bindings

import offer.OfferViewModelImpl

/**
 * Adapter class for invoking a function reference.
 */
internal class CustomFieldsSubmittedRef(
    private val receiver: OfferViewModelImpl
) : () -> Unit {
    /**
     * Runs on whatever thread calls it and forwards straight to the view model, keeping no state
     * of its own.
     */
    override fun invoke() {
        receiver.onCustomFieldsSubmitted()
    }
}
