/*
 * Declares the component method that injects a SetDefaultTipMenuFragment;
 * HiltDefaultTipFragmentBase calls it once on attach.
 */
package app.tips2;

import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment;

public interface DefaultTipMenuInjector {
    void injectDefaultTipMenuFragment(SetDefaultTipMenuFragment fragment);
}
