package com.belronex.passengerapp.presentation.onboarding.presentation.spinner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.passenger.theme.PassengerAppTheme
import app.ride.ui.LoadingIndicator

/**
 * The onboarding step shown while the steps are still being checked by an earlier request
 * (a second tap on a step's button): a loader, until that request's answer routes the flow on.
 */
class OnboardingSpinnerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerAppTheme {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
                }
            }
        }
}
