/*
 * Collects the view model's sheet state flow for as long as the calling coroutine runs, and
 * renders each non-null display mode on the booking activity's bottom sheet.
 */
package app.booking

import app.addressfield.AddressFieldDisplayMode
import com.belronex.passengerapp.presentation.booking.BookingActivity
import kotlinx.coroutines.flow.FlowCollector

class ActivityStateObserverCoroutine(private val activity: BookingActivity) {

    suspend operator fun invoke() {
        activity.viewModel.sheetStateFlow.collect(BookingStateCollector(activity))
    }

    class BookingStateCollector(private val activity: BookingActivity) : FlowCollector<AddressFieldDisplayMode?> {
        override suspend fun emit(value: AddressFieldDisplayMode?) {
            // Null emissions are skipped without rendering.
            value?.let {
                activity.renderBottomSheetState(it)
            }
        }
    }
}
