/*
 * A suspending no-argument callback that forwards to the controller's goToOfferScreenFromAddress.
 */
package app.booking.bindings

class OfferScreenFromAddressRef(
    private val receiver: app.booking.BookingDateTimeController,
) : suspend () -> Unit {

    override suspend operator fun invoke() = receiver.goToOfferScreenFromAddress()
}
