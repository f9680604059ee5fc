/*
 * Awaits GiveAppFeedbackSelectedEvent tracking, then passes appSettings.getDelegate() to
 * onFeedbackCallback.
 */
package about

import app.analytics.events.GiveAppFeedbackSelectedEvent

class AppFeedbackClickAction(val viewModel: AboutViewModel) {

    suspend operator fun invoke() {
        viewModel.useCase.track(GiveAppFeedbackSelectedEvent)
        viewModel.onFeedbackCallback(viewModel.appSettings.getDelegate())
    }
}
