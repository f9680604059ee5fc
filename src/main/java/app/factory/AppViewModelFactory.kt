/*
 * Passes the application, navigation-params use case and start reference straight to BaseViewModel
 * and adds no behavior. The reference type is an import alias of StartManageFavouritesReference.
 */
package app.factory

import android.app.Application
import app.navigation4.StartManageFavouritesReference as StartQrDetailFlowReference
import app.ui.BaseViewModel
import usecase.GetNavigationParamsUseCase

class AppViewModelFactory(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    startQrDetailFlowReference: StartQrDetailFlowReference,
) : BaseViewModel(application, getNavigationParamsUseCase, startQrDetailFlowReference)
