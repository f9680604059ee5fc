package com.belronex.passengerapp.presentation.composables.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Lifecycle hooks for composables.
 */
object LifecycleEffects {
    /**
     * Calls [onEvent] with every lifecycle event of the composition's lifecycle owner while this
     * composable is in the composition; the latest [onEvent] is the one called.
     */
    @Composable
    fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
        val currentOnEvent = rememberUpdatedState(onEvent)
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycle = lifecycleOwner.lifecycle
            val observer = LifecycleEventObserver { owner, event -> currentOnEvent.value(owner, event) }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
    }
}
