/*
 * Handles any Throwable by confirming the stored offer and then calling onErrorDismissed; the
 * throwable itself is unused.
 */
package app.core.callbacks

import booking.model.DomainOffer as Offer2

class ErrorHandler(
    private val callbacks: VehicleListViewModel,
    private val onError: Offer2
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        callbacks.onOfferConfirmed(onError)
        callbacks.onErrorDismissed()
    }
}
