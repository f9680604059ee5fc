package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

/**
 * Resolves a PreBookDetailsViewModel from the store owner through the given factory.
 */
class DriverViewModelProvider(
    val viewModelStoreOwner: androidx.lifecycle.l1_2,
    val factory: ViewModelFactory<PreBookDetailsViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is cast to Any and is never null.
     */
    override fun invoke(): Any? =
        androidx.lifecycle.j1_2(viewModelStoreOwner, factory, 0).a(PreBookDetailsViewModel::class.java) as Any
}
