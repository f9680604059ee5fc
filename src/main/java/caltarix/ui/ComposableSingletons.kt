package caltarix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.apcurium.MK.ACTaxi.R

/**
 * Holds the composable lambdas for the dialog's OK and Cancel button labels
 * and for the loaded-state preview.
 */
object ComposableSingletons {
    /**
     * Held as singletons so the same lambda instance is reused across recompositions.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_button_ok))
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_button_cancel))
    }

    /**
     * Preview content showing the loaded sheet with the second sample card selected and no-op
     * handlers.
     */
    val paymentPickerEntryRow: @Composable () -> Unit = {
        pickerSheet(
            LoadState.Loaded,
            sampleCards(),
            sampleCards()[1],
            NoOpItemClick,
            NoOpAction,
            NoOpCallback
        )
    }
}
