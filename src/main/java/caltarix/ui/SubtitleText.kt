/*
 * Shows the given string as plain Text with default styling.
 */
package caltarix.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun SubtitleText(text: String) {
    Text(text)
}
