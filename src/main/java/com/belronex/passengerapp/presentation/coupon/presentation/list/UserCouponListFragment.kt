/*
 * Shows the user's coupon list through a ComposeView that renders CouponListScreen with the
 * fragment's view model. Once the view is created, the view model is told to navigate to detail.
 * Because onViewCreated runs before onResume, this happens before the first load() call.
 */
package com.belronex.passengerapp.presentation.coupon.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseFragment
import app.coupon.list.PromoCodesListViewModel as UserCouponListViewModel
import app.coupons.ui.FavouriteScreen as CouponListScreen

class UserCouponListFragment : BaseFragment<UserCouponListViewModel>(UserCouponListViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded, and the ComposeView below becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CouponListScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, so the list is reloaded
        // each time.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigateToDetail()
    }
}
