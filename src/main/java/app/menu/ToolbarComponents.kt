/*
 * Wraps screen content in the app theme below a titled toolbar, stacking the toolbar, a fixed gap
 * and the content in a column.
 */
package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.passenger.theme.PassengerAppTheme
import app.passenger.theme.Dimens.toolbarContentSpacing as ToolbarContentSpacing
import app.ride.ui.ToolbarWithTitle
import app.toolbar.ToolbarModel

@Composable
fun Toolbar(toolbarModel: ToolbarModel, content: @Composable () -> Unit) {
    PassengerAppTheme {
        // Status bar and navigation bar padding keep the toolbar and the content clear of the
        // system bars.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            ToolbarWithTitle(toolbarModel)
            // The gap height is Dimens.toolbarContentSpacing, imported under the alias
            // ToolbarContentSpacing.
            Spacer(
                modifier = Modifier.height(ToolbarContentSpacing)
                )
            content()
        }
    }
}
