/*
 * Supplies the PreBookDetailsViewModel held in the given ViewModelStore; the factory builds one
 * only when the store has none, so repeat calls share one instance.
 */
package app.booking.bindings

import app.prebook.PreBookDetailsViewModel
import com.belronex.passengerapp.ViewModelFactory
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider

class DriverViewModelProvider(
    val viewModelStoreOwner: ViewModelStore,
    val factory: ViewModelFactory<PreBookDetailsViewModel>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        ViewModelProvider(viewModelStoreOwner, factory).get(PreBookDetailsViewModel::class.java) as Any
}
