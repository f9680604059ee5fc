/*
 * Supplies the HistoryViewModel kept in the given ViewModelStore, and builds it through the
 * factory only when the store holds none yet.
 */
package app.booking.bindings

import booking.HistoryViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

class BookingViewModelProvider(
    val viewModelStoreOwner: ViewModelStore,
    val factory: ViewModelFactory<HistoryViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Repeat calls against the same store return the same instance.
     */
    override fun invoke(): Any? =
        ViewModelProvider(viewModelStoreOwner, factory).get(HistoryViewModel::class.java) as Any
}
