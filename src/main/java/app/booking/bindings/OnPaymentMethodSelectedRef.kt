/*
 * Runs PaymentMethodSelectedJob in the offer view model's viewModelScope on the background
 * dispatcher and returns immediately.
 */
package app.booking.bindings

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import dispatch.CoroutineDispatchers
import offer.ClearStateOnErrorHandler
import offer.OfferViewModelImpl
import offer.PaymentMethodSelectedJob

class OnPaymentMethodSelectedRef(
	// Fields
	private val receiver: OfferViewModelImpl,
) : Function0<Unit> {
	override fun invoke() {
		// ClearStateOnErrorHandler runs on every completion of the job: it gets a null cause on
		// success and the failure or cancellation cause otherwise.
		receiver.viewModelScope.launch(CoroutineDispatchers.background) {
			PaymentMethodSelectedJob(receiver).run()
		}
			.invokeOnCompletion(
				ClearStateOnErrorHandler(receiver),
			)
	}
}
