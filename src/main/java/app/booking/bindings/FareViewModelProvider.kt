/*
 * Returns the PairingFinalizationViewModel from the given ViewModelStore and asks the factory to
 * build it only on the first request; later calls against that store get the same object.
 */
package app.booking.bindings

import app.pairing.PairingFinalizationViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

class FareViewModelProvider(
    val viewModelStoreOwner: ViewModelStore,
    val factory: ViewModelFactory<PairingFinalizationViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        ViewModelProvider(viewModelStoreOwner, factory).get(PairingFinalizationViewModel::class.java) as Any
}
