package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.login.presentation.LoginActivity;

/**
 * Injects the login activity once its context is available, which comes before any field use in
 * onCreate.
 */
public final class LoginContextListener implements OnContextAvailableListener {
    public final BaseLoginActivity activity;

    public LoginContextListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((LoginActivityInjector) activity.generatedComponent()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
