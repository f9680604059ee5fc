package addcard

// Composable lambda singleton showing the logo with its title.
val previewSheet =
    s0.b_2.c(472531986, PreviewSheetLambda, false)
