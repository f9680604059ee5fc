/*
 * A BaseViewModel subclass that only forwards its constructor arguments.
 */
package app.factory2

import android.app.Application
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase as ViewModelDependencies
import app.navigation4.StartEditCardReference as StartCAltFlowReference

/**
 * The third argument is a StartEditCardReference under its import alias, passed by position.
 */
class TipHistoryFactory(
    application: Application,
    dependencies: ViewModelDependencies,
    startCAltFlowReference: StartCAltFlowReference
) : BaseViewModel(application, dependencies, startCAltFlowReference)
