/*
 * Asks the view model's preferences for the supported locales and returns that result unchanged.
 */
package userprofile

import state.Result
import java.util.Locale

internal class FetchCommunicationLanguagesCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run(): Result<List<Locale>> = viewModel.preferences.provideLocales()
}
