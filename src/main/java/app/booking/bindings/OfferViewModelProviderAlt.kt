package app.booking.bindings

import androidx.lifecycle.ViewModelStore
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the offer view model from the given store owner and factory.
 */
internal class OfferViewModelProviderAlt(
    private val storeOwner: ViewModelStore,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    /**
     * Same lookup as the other offer provider: the store owner's store decides reuse, and the
     * factory only builds a view model when the store has none.
     */
    override fun invoke(): OfferViewModelImpl =
        ViewModelProvider(storeOwner, viewModelFactory).get(OfferViewModelImpl::class.java)
}
