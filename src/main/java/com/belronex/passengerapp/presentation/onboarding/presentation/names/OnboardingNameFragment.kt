/*
 * Shows the onboarding name step as a Compose RegistrationScreen inside the app theme and reports
 * the toolbar as visible. After the view is created, it posts a toolbar model whose back arrow
 * calls dismiss. It then fills the first-name and last-name field models with their labels and
 * change handlers before calling updateUiState and setStatus(0). Each resume calls refresh on the
 * view model. The setup helpers are private extensions on the view model, so they reach its state
 * holders and handlers by name.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseFragment
import onboarding.OnboardingNameViewModel
import addcard.RegistrationScreen
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import app.toolbar.ToolbarModel
import app.ui.getStringResource

class OnboardingNameFragment : BaseFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base call runs for its setup only; its returned view is ignored in favour of the
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    RegistrationScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is posted before the field state is built, and both steps run only after the
        // ComposeView exists.
        viewModel.setOverviewToolbar()
        viewModel.initState()
    }

    private fun OnboardingNameViewModel.setOverviewToolbar() {
        toolbarState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = ::dismiss
                )
            )
        )
    }

    private fun OnboardingNameViewModel.initState() {
        // Both field models are assigned before updateUiState, so that call runs with the labels
        // and handlers of the two fields already set.
        firstNameState.value = InputFieldModel(
            title = getStringResource(R.string.registrationNames_screen_label_firstName),
            onValueChange = ::onFirstNameFieldChanged
        )
        lastNameState.value = InputFieldModel(
            title = getStringResource(R.string.registrationNames_screen_label_lastName),
            onValueChange = ::onLastNameFieldChanged
        )
        updateUiState()
        setStatus(0)
    }
}
