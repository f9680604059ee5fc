/*
 * Member-injection hook on the generated fragment component. The base fragment casts its component
 * to this type and calls it once, on first attach.
 */
package presentation.cancellation;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment;

public interface AssigningDriverCancellationReasonInjector {
    void injectCancellationReasonListFragment(AssigningDriverCancellationReasonListBottomSheetFragment assigningDriverCancellationReasonListBottomSheetFragment);
}
