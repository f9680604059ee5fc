/*
 * Reports whether a prompt has been seen, using the preference stored under the key given to the
 * constructor. The lookup takes two steps: it checks that the key exists, then reads the boolean.
 * Either read failing gives an Error state instead of a guess.
 */
package app.prefs

import app.error.AppError
import app.prompt.state.SeenPromptState
import app.storage.PreferenceStorage
import state.Result
import state.Status

internal class SeenPromptStoreImpl(
    private val preferences: PreferenceStorage,
    private val key: String,
) : SeenPromptStore {
    override fun getPromptVisibility(): SeenPromptState =
        when (val hasSeenPrompt = preferences.hasKey(key, null)) {
            is Result.Success -> {
                // A key that was never written means NotSeen, so the boolean read is skipped.
                if (!hasSeenPrompt.data) {
                    SeenPromptState.NotSeen
                } else {
                    // If the stored value is false, for example after setHasSeenPrompt(false), the
                    // result is also NotSeen.
                    when (val seenValue = preferences.getBoolean(key, null)) {
                        is Result.Success -> if (seenValue.data) SeenPromptState.Seen else SeenPromptState.NotSeen
                        is Result.Failure -> SeenPromptState.Error(
                            AppError("Unable to verify if has seen")
                        )
                    }
                }
            }
            is Result.Failure -> {
                SeenPromptState.Error(
                    AppError("Unable to verify if has seen")
                )
            }
        }

    /**
     * The write's outcome is not checked, so the method always reports Status.Empty.
     */
    override fun setHasSeenPrompt(hasSeen: Boolean): Status.Empty {
        preferences.putBoolean(key, null, hasSeen)
        return Status.Empty
    }
}
