package addcard
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singleton showing the logo with its title.
val previewSheet =
    composableLambdaInstance(472531986, false, PreviewSheetLambda)
