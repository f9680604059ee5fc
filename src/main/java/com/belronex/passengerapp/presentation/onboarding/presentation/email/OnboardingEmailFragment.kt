/*
 * Shows the onboarding email step as a Compose screen inside the app theme and reports the toolbar
 * as visible. Once the view exists, it posts a toolbar model whose back arrow calls dismiss. It
 * then seeds the email field with its hint and change handler, publishes state and sets status 0.
 * Every resume also calls refresh. The two helpers are private extensions on the view model, so
 * they reach its members by name.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import onboarding.email.HiltOnboardingEmailFragment
import onboarding.email.OnboardingEmailViewModel
import addcard.RegistrationEmailScreen
import app.passenger.theme.PassengerAppTheme
import app.toolbar.InputFieldModel
import app.toolbar.ToolbarModel
import app.ui.getStringResource

class OnboardingEmailFragment : HiltOnboardingEmailFragment<OnboardingEmailViewModel>(OnboardingEmailViewModel::class.java) {

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base call still runs for its setup, but its returned view is not used; the
        // ComposeView below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    RegistrationEmailScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * The toolbar and form are set up here, after onCreateView has returned the ComposeView, and
     * the toolbar is posted before the field is initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setOverviewToolbar()
        viewModel.initState()
    }

    private fun OnboardingEmailViewModel.setOverviewToolbar() {
        mutableResult.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = ::dismiss
                )
            )
        )
    }

    private fun OnboardingEmailViewModel.initState() {
        // The field model is assigned first so that it is already in place when publishState runs
        // next.
        formState.value = InputFieldModel(
            title = getStringResource(R.string.addEmail_screen_hint_email),
            onValueChange = ::onEmailChange
        )
        publishState()
        setStatus(0)
    }
}
