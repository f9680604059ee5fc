@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ride.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.toolbar.PrimaryButtonModel

class ObservedStateContent(
    val changed: Int,
    val index: Int,
    val modifier: Modifier,
    val state: LiveData<PrimaryButtonModel>?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Forcing bit 1 makes the restarted call recompose rather than skip, whatever flags arrive
        // here.
        val updatedFlags = updateChangedFlags(changed or 1)
        // A null state is forwarded unchanged to observePrimaryButton.
        observePrimaryButton(updatedFlags, index, composer, modifier, state)
    }
}
