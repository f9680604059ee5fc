package addcard

// Composable lambda singletons of the registration names screen.
val previewContent =
    s0.b_2.c(-1528460478, PreviewContentLambda, false)

/**
 * The integer is the group key, and false marks the lambda as not tracked.
 */
internal val previewComposable =
    s0.b_2.c(-321685244, PaymentScreenContentLambda, false)
