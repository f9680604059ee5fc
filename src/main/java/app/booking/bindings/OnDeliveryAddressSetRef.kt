/*
 * Launches OnDeliveryAddressSetCoroutine in the view model's viewModelScope on the background
 * dispatcher and returns at once.
 */
package app.booking.bindings

import kotlinx.coroutines.launch
import app.delivery2.DeliveryOrderViewModel2
import app.delivery2.OnDeliveryAddressSetCoroutine
import androidx.lifecycle.viewModelScope
import dispatch.CoroutineDispatchers

class OnDeliveryAddressSetRef(
	// Fields
	private val receiver: Any?,
) : Function0<Unit> {
	override fun invoke() {
		// The receiver must be a DeliveryOrderViewModel2; any other value, null included, makes
		// this cast throw.
		val viewModel = receiver as DeliveryOrderViewModel2
		viewModel.viewModelScope.launch(CoroutineDispatchers.background) { viewModel.OnDeliveryAddressSetCoroutine() }
	}
}
