package app.booking.bindings

import androidx.lifecycle.l1_2
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl

/**
 * Creates the offer view model from the given store owner and factory.
 */
internal class OfferViewModelProvider(
    private val storeOwner: l1_2,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    /**
     * Each call asks the store owner's view model store, so repeated calls for the same owner are
     * expected to return the existing instance rather than a new one; the factory is only used
     * when none exists yet.
     */
    override fun invoke(): OfferViewModelImpl =
        androidx.lifecycle.j1_2(storeOwner, viewModelFactory, 0).a(OfferViewModelImpl::class.java)
}
