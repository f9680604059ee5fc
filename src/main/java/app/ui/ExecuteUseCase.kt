package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events2.AuthorizationType
import app.analytics4.AuthorizationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Records the event of [type] through the authorization use case on the IO dispatcher, without waiting, like
 * [trackAsync]; cancelled with the view model scope.
 */
fun ViewModel.executeUseCase(authorizationUseCase: AuthorizationUseCase, type: AuthorizationType) {
    viewModelScope.launch(Dispatchers.IO) {
        authorizationUseCase.track(type.event)
    }
}
