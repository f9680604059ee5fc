/*
 * Declares the call through which the fragment's generated component injects a
 * FeesTooltipBottomSheetFragment on its first attach.
 */
package app.fees2;

import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment;

public interface FeesTooltipInjector {
    void injectFeesTooltip(FeesTooltipBottomSheetFragment feesTooltipBottomSheetFragment);
}
