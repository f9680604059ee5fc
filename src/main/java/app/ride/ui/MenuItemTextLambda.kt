/*
 * Composes the stored string as a default-styled Text when invoked with a RowScope, which it does
 * not use.
 */
package app.ride.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class MenuItemTextLambda(
    private val text: String,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = text,
        )
    }
}
