/*
 * Backs the about screen and exposes its injected collaborators as public fields, so the separate
 * click-action classes can reach them through the view model. On creation it starts
 * LoadAppVersionCoroutine on the IO dispatcher. Each click launches an action that first tracks an
 * analytics event and then calls the matching callback. reset closes the screen. Several imports
 * rename types, so a written type is often an alias: appSettings, for example, is really a
 * search.AddressSearchProvider.
 */
package about

import actions.CloseAction
import actions.OpenUrlAction
import actions.SendFeedbackAction
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackAnalyticsEventUseCaseImpl
import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.version.VersionInfo as AppFeatureFlags
import kotlinx.coroutines.Dispatchers
import app.email.DomainEmail
import androidx.lifecycle.viewModelScope
import identity.NamedSource as FeatureFlags
import search.AddressSearchProvider as NamedSource
import app.web.UrlProvider as PrivacyPolicyUrlProvider
import feedback.FeedbackEmailBuilder as AppNamedSource
import app.ui.ScreenViewModel
import app.web.UrlProvider

class AboutViewModel internal constructor(
    application: Application,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCaseImpl,
    openUrlAction: OpenUrlAction,
    sendFeedbackAction: SendFeedbackAction,
    privacyPolicyUrlProvider: PrivacyPolicyUrlProvider,
    namedSource: AppNamedSource,
    featureFlagsSource: AppFeatureFlags,
    closeAction: CloseAction,
) : ScreenViewModel(application) {

    val useCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
    /**
     * OpenUrlAction is assigned directly as a (String) -> Unit. PrivacyPolicyClickAction calls it
     * with the privacy policy URL.
     */
    val onPrivacyPolicyUrl: (url: String) -> Unit = openUrlAction
    val onFeedbackCallback: (feedbackEmail: DomainEmail) -> Unit = sendFeedbackAction
    val privacyPolicy: UrlProvider = privacyPolicyUrlProvider
    val appSettings: NamedSource = namedSource
    internal val featureFlags: FeatureFlags = featureFlagsSource
    val onCloseCallback: () -> Unit = closeAction

    /**
     * Begins as a default AboutScreenState().
     */
    val stateFlow = MutableStateFlow(AboutScreenState())

    init {
        // It is launched from init, so it may still be running when the first click arrives. It is
        // cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = LoadAppVersionCoroutine(this))
    }

    override fun reset() {
        // Reset does not restore any state; it only closes the screen through the close action.
        onCloseCallback()
    }

    /**
     * Tracks the privacy policy selection and opens the policy.
     */
    fun onPrivacyPolicyClicked() {
        // Launched on viewModelScope's main dispatcher because the action's invoke suspends. The
        // action reads this view model's fields when it runs.
        viewModelScope.launch { PrivacyPolicyClickAction(this@AboutViewModel)() }
    }

    /**
     * Tracks the feedback selection and hands the feedback email to an email app.
     */
    fun onAppFeedbackClicked() {
        viewModelScope.launch { AppFeedbackClickAction(this@AboutViewModel)() }
    }
}
