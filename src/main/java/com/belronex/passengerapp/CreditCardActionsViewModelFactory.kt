package com.belronex.passengerapp

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * Builds the [ViewModelFactory] of a screen from a component provider that is typed loosely, as
 * the fragment component's switching providers are; the view model type is the one the receiving
 * field expects. The cast is unchecked: the provider's index decides what it builds, so a provider
 * wired to another screen fails with ClassCastException where its view model is first used.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T : ViewModel> CreditCardActionsViewModelFactory(provider: Provider<*>): ViewModelFactory<T> =
    ViewModelFactory(provider as Provider<T>)
