/*
 * Holds the call screen's dependencies and observable state. Extension functions read these fields
 * to build and run the support and driver options, and dismissal is passed to the injected
 * callback.
 */
package app.elnovia.calling

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics4.TrackAnalyticsEventUseCase
import bookingstate.BookingRepository
import app.ui.ScreenViewModel
import evlarel.CellModel
import state.Status

class ElnoViaCallViewModel(
    application: Application,
    val loadDriverUseCase: BookingRepository,
    val resultSink: TrackAnalyticsEventUseCase,
    val supportCallUseCase: () -> Status,
    val driverCallUseCase: (String) -> Status,
    private val onDismiss: () -> Unit
) : ScreenViewModel(application) {

    /**
     * Set by initDriver from the booking's driver.
     */
    var driverPhone: String? = null

    val supportOptionState = MutableLiveData<CellModel>()

    val driverOptionState = MutableLiveData<CellModel>()

    override fun requestDismiss() {
        onDismiss()
    }
}
