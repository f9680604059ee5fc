package about

import kotlinx.coroutines.flow.update
import screenevents.AboutScreenViewed

// Start-up work of the about view model: reports the screen view, then publishes the app version.
internal suspend fun AboutViewModel.loadAboutScreen() {
    // The view is tracked before the version lookup, so it is recorded even if that lookup throws.
    useCase.track(AboutScreenViewed)
    stateFlow.update { state -> state.copy(appVersion = featureFlags.getName()) }
}
