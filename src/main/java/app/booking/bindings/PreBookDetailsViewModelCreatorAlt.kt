/*
 * Supplies the owner's PreBookDetailsViewModel as a zero-argument function.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

class PreBookDetailsViewModelCreatorAlt(
    val storeOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<PreBookDetailsViewModel>
) : Lambda<PreBookDetailsViewModel>(0), Function0<PreBookDetailsViewModel> {

    /**
     * The factory is asked only when the owner's store holds no PreBookDetailsViewModel; later
     * calls on the same owner get that stored instance until the store is cleared.
     */
    override fun invoke(): PreBookDetailsViewModel = ViewModelProvider(
        storeOwner,
        viewModelFactory
    )[PreBookDetailsViewModel::class.java]
}
