package app.navigation4

import app.favourites.flow.AddFavouriteRouter
import app.favourites.flow.AddFavouriteView
import app.domain.Effect as DomainNavigationParams
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound callable reference to the suspending [AddFavouriteView.start]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES") // the bound reference's base implements Function<Any?>; the class is typed as the callers take it
class StartAddFavouriteReference(
	receiver: AddFavouriteRouter,
) : FunctionReferenceImpl(
	2,
	receiver,
	AddFavouriteView::class.java,
	"start",
	"start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
	0,
), suspend (DomainNavigationParams?) -> Unit {
	/**
	 * Arity 2 counts params plus the Continuation; the receiver, an AddFavouriteRouter, is cast to
	 * AddFavouriteView at every invoke, which throws if the types differ.
	 */
	override suspend fun invoke(params: DomainNavigationParams?) {
		(receiver as AddFavouriteView).start(params)
	}
}
