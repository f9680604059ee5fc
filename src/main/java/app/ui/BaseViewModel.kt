/*
 * Base for screen view models that loads a screen at most once. It reads the navigation parameters
 * and then launches the optional block on the IO dispatcher. The block gets the parameter data on
 * success and null otherwise.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.domain.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result
import usecase.GetNavigationParamsUseCase

abstract class BaseViewModel(
    application: Application,
    private val getNavigationParamsUseCase: GetNavigationParamsUseCase,
    private val block: (suspend (Effect?) -> Unit)?
) : ScreenViewModel(application) {
    /**
     * Set to false after the first loadScreen call, even when no block was given, so later calls
     * do nothing.
     */
    private var manage = true

    fun loadScreen() {
        if (manage) {
            val navigationParams = getNavigationParamsUseCase.invoke()
            when (navigationParams) {
                is Result.Success -> {
                    // Hook for subclasses that runs on the calling thread before the block is
                    // launched, and only on success.
                    onLoading()

                    block?.let {
                        val scope = viewModelScope
                        val argument = navigationParams.data
                        scope.launch(Dispatchers.IO, block = LoadScreenContinuation(block, argument))
                    }
                }
                else -> {
                    block?.let {
                        val scope = viewModelScope
                        val argument: Effect? = null
                        scope.launch(Dispatchers.IO, block = LoadScreenContinuation(block, argument))
                    }
                }
            }
            manage = false
        }
    }

    open fun onLoading() {
        // intentionally does nothing
    }
}
