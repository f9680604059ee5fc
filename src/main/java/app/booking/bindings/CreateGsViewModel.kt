/*
 * Supplies the HistoryViewModel on demand, so callers can hold a plain function instead of the
 * store owner and factory.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import booking.HistoryViewModel
import com.belronex.passengerapp.ViewModelFactory

// Obtains the HistoryViewModel from the store owner through the given factory.
public class CreateGsViewModel(
    private val storeOwner: ViewModelStoreOwner,
    private val factory: ViewModelFactory<HistoryViewModel>,
) : Function0<HistoryViewModel> {
    /**
     * A fresh ViewModelProvider is built on each call, but it returns the HistoryViewModel already
     * kept by the store owner and uses the factory only when none exists yet.
     */
    public override operator fun invoke(): HistoryViewModel = ViewModelProvider(this.storeOwner,
            this.factory).get(HistoryViewModel::class.java)
}
