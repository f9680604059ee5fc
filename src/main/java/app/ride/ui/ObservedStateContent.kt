package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.toolbar.PrimaryButtonModel

class ObservedStateContent(
    val changed: Int,
    val index: Int,
    val modifier: Modifier,
    val state: LiveData<PrimaryButtonModel>?
) {
    @Composable
    operator fun invoke(composer: Composer, flags: Int) {
        // The source form of the restarted call: the composer tracks the changed flags itself.
        // A null state is forwarded unchanged to observePrimaryButton.
        observePrimaryButton(modifier, state)
    }
}
