package app.pairing

import app.analytics.events2.PairPayDismissPromptConfirmSelected
import app.ui.trackAsync as trackEvent

internal suspend fun PairingFinalizationViewModel.runConfirmDismissDialog() {
    // The analytics event is sent before onDismissFinalization runs.
    trackEvent(navigator, PairPayDismissPromptConfirmSelected)
    onDismissFinalization()
}
