package onboarding

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import app.ui.ScreenViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * The onboarding screen's logic: on [start] it has [navigator] open the onboarding flow at the
 * step the user has reached; a finished onboarding moves straight on to booking.
 */
class OnboardingViewModel(
    application: Application,
    private val dispatchers: CoroutineContext,
    private val navigator: suspend (Effect?) -> Unit
) : ScreenViewModel(application) {

    /**
     * Opens the flow once per screen instance; a second call, e.g. after a configuration change,
     * leaves the step on screen as it is.
     */
    private var started = false

    fun start() {
        if (started) return
        started = true
        viewModelScope.launch(dispatchers) {
            navigator(null)
        }
    }
}
