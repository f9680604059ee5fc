/*
 * Shows the onboarding terms step as a Compose screen that renders RegistrationTermsScreen from
 * the view model's state. onViewCreated builds a back-arrow toolbar and a description sentence
 * with an embedded link, and passes both to the view model with postValue. The link is located
 * inside the formatted text by its character range. onResume refreshes the view model every time
 * the screen returns to the foreground.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import addcard.RegistrationTermsScreen
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseOnboardingTermsFragment
import onboarding2.OnboardingTermsViewModel as OnboardingTermsAndConditionsViewModel
import onboarding2.OpenUrlAction
import app.toolbar.ClickableTextModel
import app.toolbar.ToolbarModel
import app.passenger.theme.PassengerAppTheme
import app.ui.getFormattedString
import app.ui.getStringResource

class OnboardingTermsAndConditionsFragment :
    BaseOnboardingTermsFragment<OnboardingTermsAndConditionsViewModel>(
        viewModelClass = OnboardingTermsAndConditionsViewModel::class.java
    ) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    RegistrationTermsScreen(viewModel)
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
        with(viewModel) {
            // The back arrow calls requestDismiss when tapped.
            termsState.postValue(
                ToolbarModel(
                    toolbarNavigationIconModel = IconModel(
                        resourceId = R.drawable.ic_arrow_left,
                        onClick = { requestDismiss() },
                    )
                )
            )
            val appNameText = getStringResource(R.string.app_name)
            val linkText = getStringResource(R.string.onboarding_term_conditions_description_link)
            // The description is formatted with the app name and the link text, so the link text
            // has to be found again afterwards to know where it sits.
            val description = getFormattedString(
                R.string.onboarding_term_conditions_description,
                appNameText,
                linkText,
            )
            // indexOf returns the first match, so any earlier occurrence of the link text in the
            // description would be chosen instead. If the text is not found, startIndex is -1 and
            // endIndex is linkText.length - 1.
            val startIndex = description.indexOf(linkText)
            // endIndex points one past the link, for example a five-character link at index 9
            // gives 9 to 14.
            val endIndex = startIndex + linkText.length
            // Inside with(viewModel), this is the view model, so OpenUrlAction receives the view
            // model and not the fragment.
            loadingState.postValue(
                ClickableTextModel(
                    text = description,
                    startIndex = startIndex,
                    endIndex = endIndex,
                    onClick = OpenUrlAction(this),
                )
            )
            setStatus(0)
        }
    }

    override val usesToolbar get() = true
}
