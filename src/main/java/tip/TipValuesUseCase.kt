/*
 * Suspending contract that returns the list of tip choices or a failure; the shown implementations
 * draw on profile data or on booking data.
 */
package tip

import app.tip2.Tip
import state.Result

interface TipValuesUseCase {
    suspend fun fetchTips(): Result<List<Tip>>
}
