package app.booking.bindings

import app.payment.cards.EditCardRouter
import app.payment.cards.EditCardRouterImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference binding onEditCardDismiss on the EditCardRouter interface of the given
 * implementation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class OnEditCardDismissFunction(
    editCardRouterImpl: EditCardRouterImpl
) : FunctionReferenceImpl(
    0,
    editCardRouterImpl,
    EditCardRouter::class.java,
    "onEditCardDismiss",
    "onEditCardDismiss()V",
    0
), Function0<Any> {
    override fun invoke(): Any {
        (receiver as EditCardRouter).onEditCardDismiss()
        return Unit
    }
}
