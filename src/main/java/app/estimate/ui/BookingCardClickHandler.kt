/*
 * Adapts an id-taking click callback into a no-argument function that passes the model's id on
 * every call.
 */
package app.estimate.ui

import app.booking.offer.OfferCellModel

class BookingCardClickHandler(private val onClick: (String) -> Unit, private val model: OfferCellModel) :
    () -> Unit {
    override fun invoke() {
        onClick.invoke(model.id)
    }
}
