/*
 * Turns an AddCardRouterImpl into a callable that runs onAddCardDismiss on it, seen as
 * AddCardRouter, each time it is invoked.
 */
package app.booking.bindings

import app.payment.cards.AddCardRouter
import app.payment.cards.AddCardRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class AddCardDismissRef(router: AddCardRouterImpl) :
    FunctionReferenceImpl(0, router, AddCardRouter::class.java, "onAddCardDismiss", "onAddCardDismiss()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddCardRouter).onAddCardDismiss()
}
