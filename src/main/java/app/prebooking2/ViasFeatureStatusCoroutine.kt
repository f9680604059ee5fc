package app.prebooking2

import kotlinx.coroutines.CoroutineScope
import prebooking.EditPrebookingViewModel

/**
 * Passes the partner-enabled result from dispatchUseCase to the callback.
 */
internal suspend fun EditPrebookingViewModel.getViasFeatureEnableStatus(callback: (Boolean) -> Unit) = callback(dispatchUseCase.isPartnerEnabled())

/**
 * The coroutine, launched in the edit screen's view model scope, that asks whether vias may be
 * added to the prebooking and hands the answer to [handler].
 */
internal class ViasFeatureStatusCoroutine(
    private val handler: (Boolean) -> Unit,
    private val historyViewModel: EditPrebookingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        historyViewModel.getViasFeatureEnableStatus(handler)
    }
}
