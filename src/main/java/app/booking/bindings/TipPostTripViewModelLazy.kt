/*
 * Supplies the ElnoViaViewModel for the given store owner. Each call goes through
 * ViewModelProvider.get, which reuses the stored instance and uses the factory only when none is
 * stored yet.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import app.booking.ui.ElnoViaViewModel

class TipPostTripViewModelLazy(
	// Fields
	val viewModelStoreOwner: ViewModelStoreOwner,
	val viewModelFactory: ViewModelFactory<ElnoViaViewModel>,
) : Function0<ElnoViaViewModel> {
	override fun invoke(): ElnoViaViewModel {
		return ViewModelProvider(
			viewModelStoreOwner,
			viewModelFactory,
		)
			.get(
				ElnoViaViewModel::class.java,
			)
	}
}
