/*
 * Supplies the owner's HistoryViewModel as a zero-argument function.
 */
package app.booking.bindings

import booking.HistoryViewModel
import com.belronex.passengerapp.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HistoryViewModelCreator(
    val storeOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<HistoryViewModel>
) : Lambda<HistoryViewModel>(0), Function0<HistoryViewModel> {

    /**
     * The provider returns the owner's stored instance for this class and uses the factory only
     * when none exists yet.
     */
    override fun invoke(): HistoryViewModel = ViewModelProvider(
        storeOwner,
        viewModelFactory
    )[HistoryViewModel::class.java]
}
