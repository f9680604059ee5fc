/*
 * Shows the communication-language screen as a Compose view. Each time the view is created, it
 * starts a language fetch on the IO dispatcher and then composes LanguagesScreen against the same
 * view model. It calls refresh on every resume.
 */
package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.passengerapp.BaseViewModelFragment2 as FareLine
import languages.FetchLanguagesCoroutine
import languages.LanguagesScreen
import languages.UserCommunicationLanguageViewModel

class UserCommunicationLanguageFragment : FareLine<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java) {


    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(inflater, group, bundle)

        // The fetch runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // this view's. Recreating the view launches another fetch.
        viewModel.viewModelScope.launch(Dispatchers.IO) { FetchLanguagesCoroutine(viewModel).fetch() }

        return ComposeView(requireContext()).apply {
            setContent {
                LanguagesScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
