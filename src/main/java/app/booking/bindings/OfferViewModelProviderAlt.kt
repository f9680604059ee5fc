package app.booking.bindings

import androidx.lifecycle.l1_2
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl

/**
 * Creates the offer view model from the given store owner and factory.
 */
internal class OfferViewModelProviderAlt(
    private val storeOwner: l1_2,
    private val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : () -> OfferViewModelImpl {
    /**
     * Same lookup as the other offer provider: the store owner's store decides reuse, and the
     * factory only builds a view model when the store has none.
     */
    override fun invoke(): OfferViewModelImpl =
        androidx.lifecycle.j1_2(storeOwner, viewModelFactory, 0).a(OfferViewModelImpl::class.java)
}
