package coupons

import android.app.Application
import app.navigation4.StartBookingFlowReference
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

/**
 * View model of the manage coupons flow: it adds nothing to BaseViewModel, which loads the flow's
 * navigation parameters and starts the coupons navigator with them.
 */
class ManageCouponsViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startBookingFlowReference: StartBookingFlowReference
) : BaseViewModel(application, getNavigationParamsUseCase, startBookingFlowReference)
