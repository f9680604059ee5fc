package history

import android.app.Application
import app.domain.Effect
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

/**
 * View model of the ride history activity: on load it starts the history flow with the navigation
 * params the activity was opened with.
 */
class HistoryActivityViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startHistoryFlow: suspend (Effect?) -> Unit,
) : BaseViewModel(application, getNavigationParamsUseCase, startHistoryFlow)
