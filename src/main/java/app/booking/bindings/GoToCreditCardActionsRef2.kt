/*
 * Lets a booking coordinator's credit card actions step be passed around as a function taking a
 * DomainCard.
 */
package app.booking.bindings

import app.navigation5.PlaceBookingCoordinator
import com.belronex.core.domain.model.payment.DomainCard

/**
 * Adapter class for invoking a function reference.
 */
class GoToCreditCardActionsRef2(
    private val receiver: PlaceBookingCoordinator
) : (DomainCard) -> Unit {
    override fun invoke(p1: DomainCard) {
        receiver.goToCreditCardActions(p1)
    }
}
