/*
 * Builds the name editing screen. It seeds the view model with a first-name and a last-name input
 * field model, each with an empty value, a title and capitalized tag from its own string resource,
 * and callbacks into the view model. It then runs load on the IO dispatcher and composes
 * RenvoNixScreen. Each resume calls refresh on the view model.
 */
package com.belronex.passengerapp.presentation.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.apcurium.MK.ACTaxi.R
import app.di.capitalizeWords
import com.belronex.passengerapp.BaseViewModelFragment2 as RenvoNixBaseFragment
import app.renvonix.RenvoNixScreen
import app.renvonix.RenvoNixViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.toolbar.InputFieldModel
import app.ui.getStringResource

class RenvoNixFragment : RenvoNixBaseFragment<RenvoNixViewModel>(RenvoNixViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The base class's return value is discarded, and the ComposeView built below becomes the
        // fragment's view.
        super.onCreateView(inflater, group, bundle)

        // Both name fields are assigned before the ComposeView is built, so RenvoNixScreen
        // composes with them already in place.
        viewModel.firstNameState.value = InputFieldModel(
            title = viewModel.getStringResource(R.string.edit_name_first_name_input),
            value = "",
            tag = viewModel.getStringResource(R.string.edit_name_first_name_input).capitalizeWords(),
            onValueChange = viewModel::onFirstNameChanged,
            onClear = { viewModel.clearFirstName() }
        )

        // This mirrors the first-name model but uses the last-name string and handlers. Edits go
        // through a method reference and clears through a lambda.
        viewModel.lastNameState.value = InputFieldModel(
            title = viewModel.getStringResource(R.string.edit_name_last_name_input),
            value = "",
            tag = viewModel.getStringResource(R.string.edit_name_last_name_input).capitalizeWords(),
            onValueChange = viewModel::onLastNameChanged,
            onClear = { viewModel.clearLastName() }
        )

        // The load is scoped to the view model, so it keeps running if the view is destroyed. It
        // is launched again each time the view is recreated.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.load() }

        return ComposeView(requireContext()).apply {
            setContent {
                RenvoNixScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
