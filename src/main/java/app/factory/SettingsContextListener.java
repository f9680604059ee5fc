package app.factory;

import android.content.Context;

import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the settings activity once its context becomes available.
 */
public final class SettingsContextListener implements OnContextAvailableListener {

    /**
     * Hilt Activity
     */
    public final HiltSettingsActivity activity;

    /**
     * @param activity - entry class for resolving the hilt's generated component for this activity
     */
    public SettingsContextListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag lives on the activity and is set before injecting, so repeated context
        // callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInjector) activity.generatedComponent())
                    .injectSettingsActivity((SettingsActivity) activity);
        }
    }
}
