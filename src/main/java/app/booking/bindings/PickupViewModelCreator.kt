/*
 * Supplies the owner's PickupViewModel as a zero-argument function.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.booking.pickup.PickupViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

class PickupViewModelCreator(
    val storeOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<PickupViewModel>
) : Lambda<PickupViewModel>(0), Function0<PickupViewModel> {

    /**
     * The provider returns the owner's stored instance for this class and uses the factory only
     * when none exists yet.
     */
    override fun invoke(): PickupViewModel = ViewModelProvider(
        storeOwner,
        viewModelFactory
    )[PickupViewModel::class.java]
}
