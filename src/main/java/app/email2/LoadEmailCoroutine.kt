/*
 * Loads the email draft. On success it stores the draft, fills the field, checks verification and
 * shows content; on failure it clears the field and shows an error.
 */
package app.email2

import state.Result
import app.locale3.ViewStatus

internal suspend fun EmailViewModel.loadEmail() {
    when (val result = tracker.getEmailDraft(true)) {
        is Result.Success -> {
            this.draft = result.data
            onEmailChanged(result.data.email)
            checkVerification(result.data)
            setStatus(ViewStatus.Content)
        }
        is Result.Failure -> {
            onEmailChanged("")
            setStatus(ViewStatus.Error)
        }
        else -> Unit
    }
}
