package app.navigation4

import questions.QuestionsNavigator
import questions.QuestionsNavigatorImpl
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [QuestionsNavigator.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartQuestionsReference(
	receiver: QuestionsNavigatorImpl,
) : FunctionReferenceImpl(
	2,
	receiver,
	QuestionsNavigator::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 covers params plus the Continuation; the receiver, a QuestionsNavigatorImpl, is cast
	 * to QuestionsNavigator on each invoke, and the call suspends until start returns.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as QuestionsNavigator).start(params)
	}
}
