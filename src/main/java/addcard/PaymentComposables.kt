/*
 * Each value calls a lambda object with the current composer and zero flags, so that object
 * decides whether to skip.
 */
package addcard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Composable lambda singletons of the payment methods screen.
val previewTitle: @Composable () -> Unit =
    { PreviewTitleLambda(currentComposer, 0) }

val previewPaymentMethods: @Composable () -> Unit =
    { PaymentMethodsListLambda(currentComposer, 0) }

/**
 * This goes through DividerLambda, which wraps previewPaymentMethods in a Surface.
 */
internal val previewPaymentScreen: @Composable () -> Unit =
    { DividerLambda(currentComposer, 0) }
