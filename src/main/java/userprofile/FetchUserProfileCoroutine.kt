/*
 * Loads the languages and the account concurrently on the IO dispatcher, then hands both to the
 * view model for display. A failed language lookup becomes an empty list, while the account result
 * is passed on as it is.
 */
package userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import state.Result
import java.util.Locale

internal class FetchUserProfileCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run() {
        // Both fetches start before either await, so they overlap. They belong to the view model's
        // scope, not to this coroutine.
        val deferredLanguages = viewModel.viewModelScope.async(Dispatchers.IO) { FetchCommunicationLanguagesCoroutine(viewModel).run() }
        val deferredAccount = viewModel.viewModelScope.async(Dispatchers.IO) { FetchUserAccountCoroutine(viewModel).run() }

        val supportedLanguages = deferredLanguages.await()
        // On Failure the fresh list stays empty, so display still goes ahead without languages.
        val languagesList = mutableListOf<Locale>().apply {
            when (supportedLanguages) {
                is Result.Success -> addAll(supportedLanguages.data)
                is Result.Failure -> clear()
            }
        }

        val account = deferredAccount.await()
        viewModel.displayUserContent(account, languagesList)
    }
}
