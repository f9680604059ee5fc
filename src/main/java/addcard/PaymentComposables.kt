package addcard
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons of the payment methods screen.
val previewTitle =
    composableLambdaInstance(-1869686316, false, PreviewTitleLambda)

/**
 * This is the sample payment methods list used by DividerLambda.
 */
val previewPaymentMethods =
    composableLambdaInstance(-1670152390, false, PaymentMethodsListLambda)

/**
 * This wraps previewPaymentMethods inside the surface drawn by DividerLambda.
 */
internal val previewPaymentScreen =
    composableLambdaInstance(2115174390, false, DividerLambda)
