package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.toolbar.PrimaryButtonModel

/**
 * The primary button [state] holds, redrawn with each model it posts; nothing is drawn without a
 * state or before its first model.
 */
@Composable
fun observePrimaryButton(modifier: Modifier = Modifier, state: LiveData<PrimaryButtonModel>?) {
    val model = state?.observeAsState()?.value ?: return
    primaryButtonDefault(modifier = modifier, model = model)
}
