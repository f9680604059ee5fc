/*
 * Declares the method the fragment component uses to inject the history confirmation cancellation
 * reason list bottom sheet fragment.
 */
package history.cancellation;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment;

public interface HistoryCancellationReasonFragmentInjector {
  void injectHistoryCancellationReasonFragment(HistoryConfirmationCancellationReasonListBottomSheetFragment historyCancellationReasonFragment);
}
