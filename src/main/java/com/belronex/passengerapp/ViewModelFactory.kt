/*
 * ViewModel factory that ignores the requested class and returns whatever the injected Provider
 * yields on each create call.
 */
package com.belronex.passengerapp

import javax.inject.Provider

class ViewModelFactory<T : androidx.lifecycle.ViewModel> (
    private val viewModel: Provider<T>
) : androidx.lifecycle.ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a mismatched modelClass fails where the result is used, not
        // here.
        return viewModel.get() as T
    }
}
