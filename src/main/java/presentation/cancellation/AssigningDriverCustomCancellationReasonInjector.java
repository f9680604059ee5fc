/*
 * Member-injection hook on the generated fragment component. The base fragment casts its component
 * to this interface and calls it on first attach.
 */
package presentation.cancellation;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment;

public interface AssigningDriverCustomCancellationReasonInjector {
    void injectCustomCancellationReasonFragment(AssigningDriverCustomCancellationReasonBottomSheetFragment assigningDriverCustomCancellationReasonBottomSheetFragment);
}
