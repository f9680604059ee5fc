package app.navigation4

import app.favourites.flow.FavouritesRouter
import app.favourites.flow.FavouritesView
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [FavouritesView.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartFavouritesReference(
	receiver: FavouritesRouter,
) : FunctionReferenceImpl(
	2,
	receiver,
	FavouritesView::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params and the Continuation; the receiver, a FavouritesRouter, is cast to
	 * FavouritesView on each call.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as FavouritesView).start(params)
	}
}
