package app.booking.bindings

import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the offer view model from the given store owner and factory.
 */
internal class OfferViewModelProvider(
    private val storeOwner: ViewModelStore,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    /**
     * Each call asks the store owner's view model store, so repeated calls for the same owner are
     * expected to return the existing instance rather than a new one; the factory is only used
     * when none exists yet.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(storeOwner, viewModelFactory).get(OfferViewModelImpl::class.java)
}
