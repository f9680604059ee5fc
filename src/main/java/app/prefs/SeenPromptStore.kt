package app.prefs

import app.prompt.state.SeenPromptState
import state.Status

interface SeenPromptStore {
    fun getPromptVisibility(): SeenPromptState

    /**
     * Always returns Status.Empty; write failures are not reported.
     */
    fun setHasSeenPrompt(hasSeen: Boolean): Status.Empty
}
