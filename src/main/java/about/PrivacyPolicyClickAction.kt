/*
 * Awaits PrivacyPolicySelectedEvent tracking, and only after it returns opens the URL from the
 * view model's privacyPolicy provider.
 */
package about

import app.analytics.events.PrivacyPolicySelectedEvent

class PrivacyPolicyClickAction(val viewModel: AboutViewModel) {

    suspend operator fun invoke() {
        viewModel.useCase.track(PrivacyPolicySelectedEvent)
        viewModel.onPrivacyPolicyUrl(viewModel.privacyPolicy.url)
    }
}
