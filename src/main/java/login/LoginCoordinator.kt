package login

import android.content.Intent
import app.auth2.AuthDataSource
import app.login.RefreshUseCase
import device.UpdateDeviceUseCase
import domain.auth.DomainAuthRequest
import domain.auth.DomainAuthResult
import loginhelper.LoginHelper
import onboarding.data.OnboardingRepository
import onboarding.model.OnboardingStepResult
import passenger.resolve.PassengerMessageSubmitter
import state.Result
import state.Status

/**
 * Signs the user in: renews a stored session, or has the sign-in page opened and exchanges the
 * code it returns for the tokens of a new session, and then registers the device's push token
 * (which could not be registered before there was a session).
 */
class LoginCoordinator(
    private val authRepository: AuthDataSource,
    private val sessionRepository: RefreshUseCase,
    private val loginHelper: LoginHelper,
    private val onboardingRepository: OnboardingRepository,
    private val pushTokenSource: PassengerMessageSubmitter,
    private val updateDeviceUseCase: UpdateDeviceUseCase
) {

    /**
     * Where a sign-in stands once one of the steps below has run.
     */
    sealed class LoginResult {
        /** Signed in; [onboardingRequired] tells whether the profile is still to be filled in. */
        data class SignedIn(val onboardingRequired: Boolean) : LoginResult()

        /** The sign-in page is open; its answer comes back to [completeSignIn]. */
        object Pending : LoginResult()

        /** The user left the sign-in page without signing in. */
        object Cancelled : LoginResult()

        /** Signing in failed. */
        object Failed : LoginResult()
    }

    /**
     * Renews the stored session when there is one; else opens the sign-in page.
     */
    suspend fun signIn(): LoginResult {
        if (loginHelper.hasSession() && sessionRepository.refresh(null) is Status.Empty) {
            return LoginResult.SignedIn(isOnboardingRequired())
        }
        return when (authRepository.fetchAuthCode(DomainAuthRequest(scopes = SCOPES))) {
            is DomainAuthResult.Unauthenticated -> LoginResult.Pending
            else -> LoginResult.Failed
        }
    }

    /**
     * Exchanges the code that the sign-in page returned in [data], stores the session it yields
     * and registers the current push token with the backend under it.
     */
    suspend fun completeSignIn(data: Intent?): LoginResult =
        when (val result = authRepository.exchangeAuthCode(data)) {
            is DomainAuthResult.Authenticated -> {
                if (loginHelper.saveSession(result.tokens) is Status.Empty) {
                    (pushTokenSource.submit() as? Result.Success)?.let { updateDeviceUseCase.updateDevice(it.data) }
                    LoginResult.SignedIn(isOnboardingRequired())
                } else {
                    LoginResult.Failed
                }
            }
            is DomainAuthResult.Cancelled,
            is DomainAuthResult.Verifying -> LoginResult.Cancelled
            else -> LoginResult.Failed
        }

    /**
     * Onboarding is needed while the profile is still to be filled in: its names or its e-mail (the
     * onboarding's welcome steps).
     */
    private suspend fun isOnboardingRequired(): Boolean =
        onboardingRepository.getStepResult() is OnboardingStepResult.WelcomeRequired

    companion object {
        /**
         * The request code with which the sign-in page is started; its result comes back to the
         * sign-in screen under this code.
         */
        const val SIGN_IN_REQUEST_CODE = 444

        private val SCOPES = listOf("openid", "profile", "email", "offline_access")
    }
}
