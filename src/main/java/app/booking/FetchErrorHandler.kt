/*
 * Failure callback for a fetch: posts a no-cars event, hides the progress indicator and reposts
 * the last cached estimate; the throwable is ignored.
 */
package app.booking

import app.util.Event

internal class FetchErrorHandler(private val viewModel: BookingViewModel) : (kotlin.Throwable?) -> kotlin.Unit {
  override fun invoke(it: Throwable?) {
    viewModel.noCarsEvent.postValue(Event(ImageLoaderProvider))
    viewModel.isProgressVisible.postValue(false)
    viewModel.passengerCount.postValue(viewModel.lastEstimate)
  }
}
