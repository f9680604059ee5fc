/*
 * Declares the component method that injects a SetCustomTipMenuFragment; HiltCustomTipFragmentBase
 * calls it once on attach.
 */
package app.tips2;

import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment;

public interface CustomTipMenuInjector {
    void injectCustomTipMenuFragment(SetCustomTipMenuFragment fragment);
}
