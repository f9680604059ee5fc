package app.login;

import com.belronex.passengerapp.presentation.login.presentation.LoginActivity;

/**
 * Implemented by the generated component that injects the login activity.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
