package app.ride.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds shared composable lambdas so previews pass one stable instance instead of a new one each
 * time.
 */
object SwipeDismissPreviews {
    // Empty background content for SwipeToDismiss.
    val emptyBackground: @Composable RowScope.() -> Unit = {}
}
