package app.navigation4

import app.domain.Effect as DomainNavigationParams
import app.messages.MessageView
import app.navigation5.ElnoViaCoordinator as MessageCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is a MessageCoordinator cast to MessageView on invoke; arity 2 covers the params
 * and the Continuation.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
internal class StartAltRef(messageView: MessageCoordinator) : FunctionReferenceImpl(
    2, messageView,
    MessageView::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (DomainNavigationParams) -> Unit {
    override suspend fun invoke(p1: DomainNavigationParams) {
        (receiver as MessageView).start(p1)
    }
}
