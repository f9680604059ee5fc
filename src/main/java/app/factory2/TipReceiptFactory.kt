package app.factory2

import android.app.Application
import app.ui.BaseViewModel
import dependencies.ViewModelDependencies
import app.navigation4.StartEtFlowReference

/**
 * Adds nothing to BaseViewModel; only the StartEtFlowReference passed as the third argument sets
 * it apart.
 */
class TipReceiptFactory(
    application: Application,
    dependencies: ViewModelDependencies,
    startEtFlowReference: StartEtFlowReference
) : BaseViewModel(application, dependencies, startEtFlowReference)
