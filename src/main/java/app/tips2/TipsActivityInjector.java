/*
 * Declares the component method that fills a TipsActivity's injected members;
 * TipsActivityContextListener calls it.
 */
package app.tips2;

import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity;

public interface TipsActivityInjector {
    void injectTipsActivity(TipsActivity activity);
}
