/*
 * A BaseViewModel subclass that only forwards its constructor arguments.
 */
package app.factory2

import android.app.Application
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase as ViewModelDependencies
import app.navigation4.StartManagePaymentMethodsReference as StartEtFlowReference

/**
 * The third argument is a StartManagePaymentMethodsReference under its import alias, passed by
 * position.
 */
class TipReceiptFactory(
    application: Application,
    dependencies: ViewModelDependencies,
    startEtFlowReference: StartEtFlowReference
) : BaseViewModel(application, dependencies, startEtFlowReference)
