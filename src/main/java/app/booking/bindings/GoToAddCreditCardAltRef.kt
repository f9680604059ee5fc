/*
 * Binds a PlaceDeliveryCoordinator into a no-argument function that casts it to EditCardRouter and
 * calls goToAddCreditCard on every invocation.
 */
package app.booking.bindings

import app.booking.flow.EditCardRouter
import app.navigation5.PlaceDeliveryCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToAddCreditCardAltRef(coordinator: PlaceDeliveryCoordinator) :
    FunctionReferenceImpl(0, coordinator, EditCardRouter::class.java, "goToAddCreditCard", "goToAddCreditCard()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as EditCardRouter).goToAddCreditCard()
}
