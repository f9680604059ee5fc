/*
 * Resets the view model's rating screen state, then loads the booking and its feedback options on
 * an IO coroutine and publishes them. When that coroutine ends, the driver message and a fresh
 * comment field are set up and the status returns to idle. All results go into shared fields of
 * RatingViewModel2.
 */
package app.rating2

import androidx.lifecycle.viewModelScope
import app.toolbar.InputFieldModel
import app.toolbar.RatingBarModel
import app.toolbar.RatingFeedbackModel
import app.ui.getFormattedString
import app.ui.getStringResource
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Result

class LoadRatingCoroutine(
	private val viewModel: RatingViewModel2
) {
	fun execute() {
		viewModel.status = ViewModelStatus.LOADING
		viewModel.ratingState.postValue(
			RatingBarModel(
				rating = 0f,
				numStars = 5,
				onRatingChanged = RatingBarCallback(viewModel)
			)
		)
		viewModel.loadingState.postValue(false)
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			// A failed fetch calls onDismiss but leaves selectedBooking unchanged, so the code
			// below still runs if a booking was already set.
			when(val result = viewModel.fetchBooking()) {
				is Result.Success -> {
					viewModel.selectedBooking = result.data
				}
				is Result.Failure -> {
					viewModel.onDismiss()
				}
			}
			val booking = viewModel.selectedBooking ?: return@launch
			val feedbackResult = viewModel.bookingGateway.fetchFeedbackOptions(booking)
			if (feedbackResult is Result.Success) {
				val list = feedbackResult.data.map {
					RatingFeedbackModel(
						id = it.id,
						value = it.text,
						isSelected = false,
						onRatingOptionSelected = { feedbackId ->
							val result = viewModel.feedbackOptions?.map {
								// Tapping an option flips isSelected only on the matching id and
								// republishes the whole list; if feedbackOptions is null, null is
								// posted.
								if (feedbackId == it.id) {
									it.copy(isSelected = !it.isSelected)
								} else {
									it
								}
							}
							viewModel.feedbackOptions = result
							viewModel.feedbackList.postValue(result)
						}
					)
				}
				viewModel.feedbackOptions = list
				viewModel.feedbackList.postValue(list)
			}
		}.invokeOnCompletion {
			// This runs however the coroutine ends, including the early return with no booking, in
			// which case the driver name is empty.
			val driverName = viewModel.selectedBooking?.driver?.name ?: ""
			viewModel.errorMessage.postValue(
				viewModel.getFormattedString(
					R.string.ride_rating_message_format,
					driverName
				)
			)
			// Each edit stores the new text and recomputes the submit button, because submitState
			// does not observe commentState.
			viewModel.commentState.value = InputFieldModel(
				value = "",
				hint = viewModel.getStringResource(
					R.string.ride_rating_comment_placeholder_text
				),
				maxCount = 1000,
				onValueChange = { it, _ ->
					viewModel.commentState.value = viewModel.commentState.value.copy(value = it)
					viewModel.updateSubmitState()
				}
			)
			ViewModelStatus.IDLE.also { viewModel.status = it }
		}
	}
}
