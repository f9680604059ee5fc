/*
 * Supplies the owner's OfferViewModelImpl as a zero-argument function.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda
import offer.OfferViewModelImpl

class OfferViewModelCreator(
    val storeOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<OfferViewModelImpl>
) : Lambda<OfferViewModelImpl>(0), Function0<OfferViewModelImpl> {

    /**
     * Hands back the instance stored for this class, calling the factory only when none exists, so
     * calls on one owner share a view model.
     */
    override fun invoke(): OfferViewModelImpl = ViewModelProvider(
        storeOwner,
        viewModelFactory
    )[OfferViewModelImpl::class.java]
}
