/*
 * Supplies the PairingFinalizationViewModel kept in the owner's ViewModelStore.
 * ViewModelProvider.get returns the stored instance and calls the factory only when none is
 * stored, so repeated invocations share one object.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import app.pairing.PairingFinalizationViewModel

class PaymentViewModelLazy(
	// Fields
	val viewModelStoreOwner: ViewModelStoreOwner,
	val viewModelFactory: ViewModelFactory<PairingFinalizationViewModel>,
) : Function0<PairingFinalizationViewModel> {
	override fun invoke(): PairingFinalizationViewModel {
		return ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(PairingFinalizationViewModel::class.java)
	}
}
