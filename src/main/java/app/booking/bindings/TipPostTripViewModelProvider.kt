/*
 * Supplies a TrackingViewModel when invoked by building a ViewModelProvider from the held owner
 * and factory, and get reuses any instance already in the owner's store.
 */
package app.booking.bindings

import androidx.lifecycle.ViewModelProvider
import app.analytics3.TrackingViewModel

class TipPostTripViewModelProvider(
    private val owner: androidx.lifecycle.ViewModelStoreOwner,
    private val factory: com.belronex.passengerapp.ViewModelFactory<TrackingViewModel>,
) : Function0<TrackingViewModel> {

    override operator fun invoke(): TrackingViewModel = ViewModelProvider(owner, factory).get(TrackingViewModel::class.java)
}
