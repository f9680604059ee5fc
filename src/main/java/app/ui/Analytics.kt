/*
 * Sends an analytics event through the tracking use case, either from inside a coroutine or
 * fire-and-forget from a ViewModel.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEvent
import app.analytics4.TrackAnalyticsEventUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TrackAnalyticsEventUseCase.trackEvent(event: AnalyticsEvent) {
    track(event)
}

fun ViewModel.trackAsync(trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase, event: AnalyticsEvent) {
    // Runs on the IO dispatcher and returns at once; viewModelScope cancels the launch when the
    // ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO) {
        trackAnalyticsEventUseCase.track(event)
    }
}
