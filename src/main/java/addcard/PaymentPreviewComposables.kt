package addcard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Composable lambda singleton showing the logo with its title.
val previewSheet: @Composable () -> Unit =
    { PreviewSheetLambda(currentComposer, 0) }
