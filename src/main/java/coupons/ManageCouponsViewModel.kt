package coupons

import android.app.Application
import app.domain.Effect
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

/**
 * View model of the coupons flow activity: on load it starts the coupons flow with the navigation
 * params the activity was opened with.
 */
class ManageCouponsViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startCouponsFlow: suspend (Effect?) -> Unit,
) : BaseViewModel(application, getNavigationParamsUseCase, startCouponsFlow)
