/*
 * Exposes the router's suspending onDeliveryConfirmed through an invoke operator, without
 * implementing any function type.
 */
package app.booking.bindings

class DeliveryConfirmRef(
    private val receiver: app.booking.flow.EditCardRouter,
) {

    suspend operator fun invoke() = receiver.onDeliveryConfirmed()
}
