/*
 * Declares the component method that injects members into a SettingsActivity.
 */
package app.factory;

import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity;

public interface SettingsInjector {
    void injectSettingsActivity(SettingsActivity appActivity);
}
