/*
 * A BaseViewModel subclass that forwards its three constructor arguments by position, with
 * StartXtFlowReference as the third.
 */
package app.tips2

import android.app.Application
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase as ViewModelDependencies
import app.navigation4.StartXtFlowReference

class TipDetailsFactory(
    application: Application,
    dependencies: ViewModelDependencies,
    startXtFlowReference: StartXtFlowReference
) : BaseViewModel(application, dependencies, startXtFlowReference)
