package app.booking

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import state.Result

/**
 * Waits briefly, then stores in [coverageResult] whether the given coordinates are covered.
 * A failed lookup counts as not covered.
 */
class CoverageFetchCoroutine(
    private val coverageResult: Ref.ObjectRef<Boolean?>,
    private val viewModel: BookingViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke() {
        // The pause comes before the lookup, so a cancelled job never reaches the repository.
        delay(500L)
        val result2 = viewModel.ridesRepository.checkCoverage(latitude, longitude)
        val value2 = when (result2) {
            is Result.Success -> result2.data
            is Result.Failure -> false
        }
        // Stays null if the lookup throws or the job is cancelled; CoverageResultHandler then does
        // nothing.
        coverageResult.element = value2
    }
}
