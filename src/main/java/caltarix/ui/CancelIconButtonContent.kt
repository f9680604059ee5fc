/*
 * A text button labelled Cancel. remember rebuilds the BackButtonClick wrapper only when a
 * different onClick is passed.
 */
package caltarix.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Cancel button of the dialog.
@Composable
fun CancelIconButtonContent(onClick: () -> Unit) {
    val click = remember(onClick) { BackButtonClick(onClick) }
    TextButton(onClick = click, content = ComposableSingletons.cancelButtonContent)
}
