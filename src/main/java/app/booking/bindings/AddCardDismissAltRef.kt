/*
 * Binds an AddCardRouterImpl into a no-argument function; every call casts the bound receiver to
 * AddCardRouter and runs its onAddCardDismiss.
 */
package app.booking.bindings

import app.payment.cards.AddCardRouter
import app.payment.cards.AddCardRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class AddCardDismissAltRef(router: AddCardRouterImpl) :
    FunctionReferenceImpl(0, router, AddCardRouter::class.java, "onAddCardDismiss", "onAddCardDismiss()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddCardRouter).onAddCardDismiss()
}
