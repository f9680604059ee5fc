package onboarding2

import app.analytics4.TrackAnalyticsEventUseCase
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import app.analytics.events3.OnboardingTermsConditionsSelectedEvent
import app.analytics.events3.OnboardingTermsConditionsViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.prefs.SeenPromptStore
import app.toolbar.ClickableTextModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getString
import app.web.UrlProvider

/**
 * Presentation logic for a general terms and conditions agreement prompt.
 *
 * @param analytics used to keep this prompt from being displayed more than once.
 * @param termsRepository used for analytics dispatch.
 * @param urlProvider provides the terms link handed to [openUrlCallback].
 * @param submitAction callback function triggered on submit.
 * @param openUrlCallback navigational callback function triggered when a user clicks on a URL link.
 * @param dismissCallback navigational callback function triggered if no submit action takes place.
 */
class OnboardingTermsViewModel(
    application: Application,
    private val analytics: SeenPromptStore,
    private val termsRepository: TrackAnalyticsEventUseCase,
    val urlProvider: UrlProvider,
    private val submitAction: suspend () -> Unit,
    val openUrlCallback: (String) -> Unit,
    private val dismissCallback: () -> Unit,
) : ScreenViewModel(application) {

    /**
     * LiveData instance that updates the view's title bar menu and arrow navigation button.
     */
    val termsState = MutableLiveData<ToolbarModel>()

    /** LiveData instance that updates the view's clickable text layout. */
    val loadingState = MutableLiveData<ClickableTextModel>()

    /** LiveData instance that updates the view's primary button. */
    val buttonState = MediatorLiveData<PrimaryButtonModel>().apply {
        // Rebuilds the button each time errorState changes, and its value drives isLoading; a null
        // value counts as not loading.
        addSource(errorState) {
            // postValue can be called from any thread; posts made before the main thread runs
            // collapse into the last one.
            postValue(
                PrimaryButtonModel(
                    title = getString(R.string.continue_button_input),
                    isLoading = errorState.value ?: false,
                    onClick = this@OnboardingTermsViewModel::onSubmit
                )
            )
        }
    }

    /** Leaves the prompt without submitting it. */
    override fun requestDismiss() = dismissCallback.invoke()

    override fun refresh() {
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the ViewModel
        // is cleared; each refresh tracks another view event.
        viewModelScope.launch(Dispatchers.IO) {
            termsRepository.track(OnboardingTermsConditionsViewedEvent)
        }
    }

    /**
     * Triggers any side effects required for prompt submission and executes a callback for
     * navigating the user to a different screen or action.
     */
    private fun onSubmit() {
        // Set on the calling thread before any background work starts, so the button reflects
        // loading at once.
        setStatus(2)
        viewModelScope.launch(Dispatchers.IO) {
            // Recorded before submitAction runs, so the prompt stays marked as seen even if
            // submitAction throws.
            analytics.setHasSeenPrompt(true)
            submitAction()
            // Tracked only after submitAction returns normally; a throwing submitAction skips this
            // event.
            termsRepository.track(OnboardingTermsConditionsSelectedEvent)
        }
    }
}
