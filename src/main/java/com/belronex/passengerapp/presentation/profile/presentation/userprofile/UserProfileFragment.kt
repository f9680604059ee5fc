/*
 * Displays the account screen by composing AccountScreen against the fragment's
 * UserProfileViewModel. No loading starts at view creation; the view model is asked to refresh on
 * every resume instead.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountScreen
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseViewModelFragment2 as UserProfileBaseFragment
import userprofile.UserProfileViewModel

class UserProfileFragment : UserProfileBaseFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        super.onCreateView(inflater, group, bundle)
        return ComposeView(requireContext()).apply {
            setContent {
                AccountScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the fragment returns to the foreground, including its first display
        // after view creation.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }
}
