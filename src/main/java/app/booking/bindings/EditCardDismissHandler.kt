package app.booking.bindings

import app.payment.cards.EditCardRouter
import app.payment.cards.EditCardRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to EditCardRouter.onEditCardDismiss, taking the concrete router implementation
 * as its receiver.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class EditCardDismissHandler(
    receiver: EditCardRouterImpl
) : Function0<Unit>, FunctionReferenceImpl(0, receiver, EditCardRouter::class.java, "onEditCardDismiss", "onEditCardDismiss()V", 0) {
    override fun invoke() = (receiver as EditCardRouter).onEditCardDismiss()
}
