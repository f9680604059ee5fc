/*
 * Shows the coupon list as a dialog fragment whose content is a Compose screen backed by the
 * coupon list view model. View creation triggers load and each resume triggers loadCoupons, and
 * cancelling the dialog resets the model.
 */
package com.belronex.passengerapp.presentation.booking.offer.coupon

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import coupon2.OfferCouponBaseFragment
import coupon2.CouponListViewModel
import app.coupons.ui.FavouriteScreen

class OfferCouponListFragment :
    OfferCouponBaseFragment<CouponListViewModel>(CouponListViewModel::class.java) {

    override fun getTheme(): Int = dialogTheme()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Runs after the base cancel handling, so the model is reset whenever the dialog is
        // cancelled, e.g. by back or an outside tap.
        viewModel.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Resizes the dialog window when the soft keyboard opens, so the content stays visible
        // above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Replaces the base view with a Compose view.
        return ComposeView(requireContext()).apply {
            setContent {
                FavouriteScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadCoupons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.load()
    }
}
