package app.booking.bindings

/**
 * Suspending callback for a confirmed delivery.
 */
class DeliveryConfirmRef(
    private val receiver: app.payment.cards.EditCardRouter,
) {

    suspend operator fun invoke() = receiver.onDeliveryConfirmed()
}
