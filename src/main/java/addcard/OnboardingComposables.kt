package addcard
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons of the registration names screen.
val previewContent =
    composableLambdaInstance(-1528460478, false, PreviewContentLambda)

/**
 * The integer is the group key, and false marks the lambda as not tracked.
 */
internal val previewComposable =
    composableLambdaInstance(-321685244, false, PaymentScreenContentLambda)
