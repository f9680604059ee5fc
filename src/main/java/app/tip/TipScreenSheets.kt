package app.tip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

/**
 * The bottom sheet of the post-trip tip screen: the confirmation of the chosen tip, then the
 * thanks, as the stage of [tipScreenState] says.
 */
@Composable
fun TipConfirmationSheet(tipScreenState: TipScreenState, viewModel: TipPostTripViewModel) {
    TipScreenContentLambda(rememberUpdatedState(tipScreenState), viewModel)()
}

/**
 * The fare details dialog's content: how the fees of [tipScreenState] work.
 */
@Composable
fun FareDetailsContent(tipScreenState: TipScreenState) {
    TipSummaryContent(rememberUpdatedState(tipScreenState))()
}
