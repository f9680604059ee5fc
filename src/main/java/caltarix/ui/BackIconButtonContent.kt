/*
 * A text button labelled OK. remember rebuilds the IconButtonClick wrapper only when onClick
 * changes.
 */
package caltarix.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// OK button of the dialog.
@Composable
fun BackIconButtonContent(onClick: () -> Unit) {
    val click = remember(onClick) { IconButtonClick(onClick) }
    TextButton(onClick = click, content = ComposableSingletons.okButtonContent)
}
