package profile

import android.app.Application
import app.domain.Effect
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

/**
 * View model of the profile activity: on load it starts the profile flow with the navigation
 * params the activity was opened with.
 */
class CardsViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startProfileFlow: suspend (Effect?) -> Unit,
) : BaseViewModel(application, getNavigationParamsUseCase, startProfileFlow)
