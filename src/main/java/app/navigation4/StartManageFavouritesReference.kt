package app.navigation4

import app.favourites.flow.ManageFavouritesRouter
import app.favourites.flow.ManageFavouritesView
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [ManageFavouritesView.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartManageFavouritesReference(
	receiver: ManageFavouritesRouter,
) : FunctionReferenceImpl(
	2,
	receiver,
	ManageFavouritesView::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, a ManageFavouritesRouter, is cast
	 * to ManageFavouritesView on each call, which throws if it is not one.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as ManageFavouritesView).start(params)
	}
}
