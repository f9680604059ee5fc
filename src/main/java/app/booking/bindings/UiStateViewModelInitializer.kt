/*
 * Fetches an OfferViewModelImpl from the owner's ViewModelStore on each call.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl

class UiStateViewModelInitializer(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : Function0<OfferViewModelImpl> {
    /**
     * ViewModelProvider returns the stored instance when present and asks the factory to create
     * one only on first request.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(OfferViewModelImpl::class.java)
}
