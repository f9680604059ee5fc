/*
 * Supplies a PickupViewModel on demand by building a new ViewModelProvider from the held owner and
 * factory each time it is invoked.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import app.booking.pickup.PickupViewModel

class PostTripViewModelProvider(
    private val owner: androidx.lifecycle.ViewModelStoreOwner,
    private val factory: com.belronex.passengerapp.ViewModelFactory<PickupViewModel>,
) : Function0<PickupViewModel> {

    /**
     * ViewModelProvider.get returns the instance already kept in the owner's store when there is
     * one, so repeated calls give back the same view model and the factory is used only the first
     * time.
     */
    override operator fun invoke(): PickupViewModel = ViewModelProvider(owner, factory).get(PickupViewModel::class.java)
}
