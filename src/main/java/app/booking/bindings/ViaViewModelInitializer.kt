/*
 * Fetches a HistoryViewModel from the owner's ViewModelStore on each call.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import booking.HistoryViewModel
import com.belronex.passengerapp.ViewModelFactory

class ViaViewModelInitializer(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val viewModelFactory: ViewModelFactory<HistoryViewModel>
) : Function0<HistoryViewModel> {
    /**
     * Repeated calls yield the same instance while the store keeps it; the factory is consulted
     * only when none exists.
     */
    override fun invoke(): HistoryViewModel =
        ViewModelProvider(viewModelStoreOwner, viewModelFactory).get(HistoryViewModel::class.java)
}
