/*
 * Supplies the OfferViewModelImpl held in the owner's ViewModelStore. ViewModelProvider.get reuses
 * a stored instance and asks the factory to create one only when none exists, so repeated calls
 * share one view model.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl

class OfferViewModelLazy(
	// Fields
	val viewModelStoreOwner: ViewModelStoreOwner,
	val viewModelFactory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
	override fun invoke(): OfferViewModelImpl {
		return ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(OfferViewModelImpl::class.java)
	}
}
