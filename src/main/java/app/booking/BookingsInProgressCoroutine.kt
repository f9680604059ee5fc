/*
 * Suspends while the view model's use case fetches bookings in progress with a null argument.
 */
package app.booking

internal suspend fun fetchBookingsInProgressResult(viewModel: BookingViewModel) =
  viewModel.bookingsInProgressUseCase.fetchBookingsInProgress(null)
