/*
 * Shows the given string as plain Text, unstyled like SubtitleText.
 */
package caltarix.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TitleText(text: String) {
    Text(text)
}
