package app.prebooking2

import prebooking.EditPrebookingViewModel

/**
 * Passes the partner-enabled result from dispatchUseCase to the callback.
 */
internal suspend fun EditPrebookingViewModel.getViasFeatureEnableStatus(callback: (Boolean) -> Unit) = callback(dispatchUseCase.isPartnerEnabled())
