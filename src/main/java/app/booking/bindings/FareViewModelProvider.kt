package app.booking.bindings

import app.pairing.PairingFinalizationViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda

/**
 * Resolves a PairingFinalizationViewModel from the store owner using the supplied factory.
 */
class FareViewModelProvider(
    val viewModelStoreOwner: androidx.lifecycle.l1_2,
    val factory: ViewModelFactory<PairingFinalizationViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is cast to Any, so null is never returned.
     */
    override fun invoke(): Any? =
        androidx.lifecycle.j1_2(viewModelStoreOwner, factory, 0).a(PairingFinalizationViewModel::class.java) as Any
}
