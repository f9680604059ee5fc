/*
 * Hosts the email editing screen. Before building its Compose view, it puts an input field model
 * in the view model's formState, with change and clear callbacks wired back to the view model. It
 * then loads the email on the IO dispatcher and composes EmailScreen. The view model is asked to
 * refresh on each resume.
 */
package com.belronex.passengerapp.presentation.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import app.di.capitalizeWords
import app.email2.ClearEmailAction
import app.email2.EmailChangeHandler
import app.email2.EmailScreen
import app.email2.loadEmail
import app.email2.EmailViewModel
import com.belronex.passengerapp.BaseViewModelFragment2 as ViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.toolbar.InputFieldModel
import app.ui.getStringResource

class EmailFragment : ViewModelFragment<EmailViewModel>(EmailViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The base class's return value is discarded, and the ComposeView built below becomes the
        // fragment's view.
        super.onCreateView(inflater, group, bundle)

        // The field starts with an empty value. Title and tag come from the same hint string, with
        // the tag passed through capitalizeWords.
        viewModel.formState.value = InputFieldModel(
            title = viewModel.getStringResource(R.string.addEmail_screen_hint_email),
            value = "",
            tag = viewModel.getStringResource(R.string.addEmail_screen_hint_email).capitalizeWords(),
            onValueChange = EmailChangeHandler(viewModel),
            onClear = ClearEmailAction(viewModel)
        )

        // This is launched only after formState is assigned, so the coroutine starts with the
        // field model already in place.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadEmail() }

        return ComposeView(requireContext()).apply {
            setContent {
                EmailScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
