package app.booking.bindings

import coroutines.CoroutineBuilders
import androidx.lifecycle.viewModelScope
import dispatch.CoroutineDispatchers
import offer.ClearStateOnErrorHandler
import offer.OfferViewModelImpl
import offer.PaymentMethodSelectedJob

class OnPaymentMethodSelectedRef(
	// Fields
	private val receiver: OfferViewModelImpl,
) : Function0<Unit> {
	/**
	 * Starts the payment method job on the view model's scope and background dispatcher, and
	 * returns without waiting for it.
	 */
	override fun invoke() {
		CoroutineBuilders.launch(
			viewModelScope(receiver),
			CoroutineDispatchers.background,
			0,
			PaymentMethodSelectedJob(receiver, null),
			2,
		)
			.invokeOnCompletion(
				ClearStateOnErrorHandler(receiver),
			)
	}
}
