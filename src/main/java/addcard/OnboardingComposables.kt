package addcard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Composable lambda singletons of the registration names screen.
val previewContent: @Composable () -> Unit =
    { PreviewContentLambda(currentComposer, 0) }

/**
 * The integer is the group key, and false marks the lambda as not tracked.
 */
internal val previewComposable: @Composable () -> Unit =
    { PaymentScreenContentLambda(currentComposer, 0) }
