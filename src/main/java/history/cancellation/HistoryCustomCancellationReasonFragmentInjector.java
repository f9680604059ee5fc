/*
 * Declares the method the fragment component uses to inject the history confirmation custom
 * cancellation reason bottom sheet fragment.
 */
package history.cancellation;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment;

public interface HistoryCustomCancellationReasonFragmentInjector {
  void injectHistoryCustomCancellationReasonFragment(HistoryConfirmationCustomCancellationReasonBottomSheetFragment historyCustomCancellationReasonFragment);
}
