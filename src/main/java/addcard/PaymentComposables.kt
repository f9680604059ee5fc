package addcard

// Composable lambda singletons of the payment methods screen.
val previewTitle =
    s0.b_2.c(-1869686316, PreviewTitleLambda, false)

/**
 * This is the sample payment methods list used by DividerLambda.
 */
val previewPaymentMethods =
    s0.b_2.c(-1670152390, PaymentMethodsListLambda, false)

/**
 * This wraps previewPaymentMethods inside the surface drawn by DividerLambda.
 */
internal val previewPaymentScreen =
    s0.b_2.c(2115174390, DividerLambda, false)
