/*
 * A BaseViewModel subclass that only forwards its constructor arguments.
 */
package app.factory2

import android.app.Application
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase as ViewModelDependencies
import app.navigation4.StartAddCardReference as StartAltFlowReference

/**
 * The third argument is a StartAddCardReference under its import alias, passed by position.
 */
class TipSelectionFactory(
    application: Application,
    dependencies: ViewModelDependencies,
    startAltFlowReference: StartAltFlowReference
) : BaseViewModel(application, dependencies, startAltFlowReference)
