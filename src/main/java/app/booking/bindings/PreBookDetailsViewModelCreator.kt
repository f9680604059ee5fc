/*
 * Supplies the owner's PreBookDetailsViewModel as a zero-argument function.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

class PreBookDetailsViewModelCreator(
    val storeOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<PreBookDetailsViewModel>
) : Lambda<PreBookDetailsViewModel>(0), Function0<PreBookDetailsViewModel> {

    /**
     * Hands back the instance stored for this class, calling the factory only when none exists, so
     * calls on one owner share a view model until its store is cleared.
     */
    override fun invoke(): PreBookDetailsViewModel = ViewModelProvider(
        storeOwner,
        viewModelFactory
    )[PreBookDetailsViewModel::class.java]
}
