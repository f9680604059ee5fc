package about

import actions.CloseAction
import onboarding2.OpenUrlAction
import actions.SendFeedbackAction
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import android.app.Application
import common.mutableStateFlow
import kotlinx.coroutines.launch
import config.AppFeatureFlags
import coroutines.AppDispatchers
import app.email.DomainEmail
import androidx.lifecycle.viewModelScope
import flags.FeatureFlags
import identity.NamedSource
import privacy.PrivacyPolicyUrlProvider
import sources.AppNamedSource
import app.ui.ScreenViewModel
import app.web.UrlProvider

class AboutViewModel(
    application: Application,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCaseImpl,
    openUrlAction: OpenUrlAction,
    sendFeedbackAction: SendFeedbackAction,
    privacyPolicyUrlProvider: PrivacyPolicyUrlProvider,
    namedSource: AppNamedSource,
    featureFlagsSource: AppFeatureFlags,
    closeAction: CloseAction,
) : ScreenViewModel(application) {

    /**
     * These properties expose the constructor dependencies under the narrower interface types the
     * click actions use.
     */
    val useCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
    val onPrivacyPolicyUrl: (url: String) -> Unit = openUrlAction
    val onFeedbackCallback: (feedbackEmail: DomainEmail) -> Unit = sendFeedbackAction
    val privacyPolicy: UrlProvider = privacyPolicyUrlProvider
    val appSettings: NamedSource = namedSource
    val featureFlags: FeatureFlags = featureFlagsSource
    val onCloseCallback: () -> Unit = closeAction

    /**
     * Starts from a default AboutScreenState until the background version load updates it.
     */
    val stateFlow = mutableStateFlow(AboutScreenState())

    init {
        // Loads the app version off the main thread; the job is tied to viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(AppDispatchers.background, block = LoadAppVersionCoroutine(this))
    }

    /**
     * Resetting this screen closes it rather than restoring state.
     */
    override fun reset() {
        onCloseCallback()
    }
}
