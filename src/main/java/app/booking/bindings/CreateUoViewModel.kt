/*
 * Supplies the OfferViewModelImpl on demand, so callers can hold a plain function instead of the
 * store owner and factory.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import offer.OfferViewModelImpl

// Obtains the OfferViewModelImpl from the store owner through the given factory.
public class CreateUoViewModel(
    private val storeOwner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<OfferViewModelImpl>,
) : Function0<OfferViewModelImpl> {
    /**
     * Each call builds a new ViewModelProvider, yet repeated calls get the same OfferViewModelImpl
     * from the store owner; the factory creates it only on the first request.
     */
    public override operator fun invoke(): OfferViewModelImpl = ViewModelProvider(this.storeOwner,
            this.factory).get(OfferViewModelImpl::class.java)
}
