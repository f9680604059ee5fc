/*
 * Runs the launcher activity's one-time injection when its context first becomes available,
 * guarded by the activity's injectionDone flag.
 */
package app.launcher;

import android.content.Context;

import com.belronex.passengerapp.presentation.launcher.LauncherActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LauncherContextListener implements OnContextAvailableListener {
    /**
     * Typed as the raw base class so the listener can reach injectionDone and generatedComponent.
     */
    public final BaseLauncherActivity activity;

    public LauncherContextListener(LauncherActivity hiltImplActivity) {
        activity = hiltImplActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject dependencies only once, when the context first becomes available.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((LauncherActivityInjector) activity.generatedComponent()).injectLauncherActivity((LauncherActivity) activity);
        }
    }
}
