/*
 * Holds one top-level composable lambda that forwards its Modifier to BoxContentLambda.
 */
package app.ride.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val boxContentLambda: @Composable (Modifier) -> Unit =
    { m ->
        BoxContentLambda(modifier = m)
    }
