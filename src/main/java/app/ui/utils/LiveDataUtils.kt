package app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * Reads a LiveData from a composable: the caller recomposes on every new value, starting from the
 * value the LiveData holds now (null while it has none).
 */
object LiveDataUtils {

    @Composable
    fun <T> observeLiveDataCurrent(liveData: LiveData<T>): T? = liveData.observeLiveDataCurrent().value
}

/**
 * The LiveData as composable state, starting from its current value, observed while the
 * composition's lifecycle owner is at least started.
 */
@Composable
fun <T> LiveData<T>.observeLiveDataCurrent(): State<T?> = observeAsState()
