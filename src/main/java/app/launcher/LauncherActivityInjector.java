/*
 * Contract the activity component is cast to, to inject a LauncherActivity.
 */
package app.launcher;

import com.belronex.passengerapp.presentation.launcher.LauncherActivity;

public interface LauncherActivityInjector {
    void injectLauncherActivity(LauncherActivity hiltImplActivity);
}
