package questions

import android.app.Application
import app.domain.Effect
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

/**
 * View model of the questions (FAQ) flow activity: on load it starts the questions flow with the
 * navigation params the activity was opened with.
 */
class QuestionsFlowViewModel(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startQuestionsFlow: suspend (Effect?) -> Unit,
) : BaseViewModel(application, getNavigationParamsUseCase, startQuestionsFlow)
