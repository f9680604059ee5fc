/*
 * Declares the call through which the fragment's generated component injects a
 * TipBottomSheetFragment once on attach.
 */
package app.hilt.tips;

import com.belronex.passengerapp.presentation.booking.elnovia.presentation.tips.TipBottomSheetFragment;

public interface TipBottomSheetInjector {
    void injectTipBottomSheet(TipBottomSheetFragment tipBottomSheetFragment);
}
