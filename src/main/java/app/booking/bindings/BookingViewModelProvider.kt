package app.booking.bindings

import booking.HistoryViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

/**
 * Resolves a HistoryViewModel from the store owner through the factory.
 */
class BookingViewModelProvider(
    val viewModelStoreOwner: androidx.lifecycle.l1_2,
    val factory: ViewModelFactory<HistoryViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is cast to Any and is never null.
     */
    override fun invoke(): Any? =
        androidx.lifecycle.j1_2(viewModelStoreOwner, factory, 0).a(HistoryViewModel::class.java) as Any
}
