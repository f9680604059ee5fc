/*
 * Base view model for rating a booking: it holds the booking, rating bar, comment, feedback
 * options and submit button as observable state. Subclasses supply the booking and the hooks run
 * around storing and sending. LoadRatingCoroutine fills the state, and submitState rebuilds the
 * button when loading or rating changes. Sending creates the rating on an IO coroutine, then runs
 * onSent, onDismiss and the store prompt check.
 */
package app.rating2

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rating.RatingPromptRepository
import app.rating.source.RatingSource
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.RatingBarModel
import app.toolbar.RatingFeedbackModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.runIfBothNonNull
import app.validation.ValueValidator
import booking.model.DomainBooking
import booking.rating.RequestUnratedBookingUseCaseImpl
import com.apcurium.MK.ACTaxi.R
import domain.rating.CreateBookingRatingUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import state.Result
import state.Status

abstract class RatingViewModel2(
    application: Application,
    private val ratingGateway: CreateBookingRatingUseCase,
    private val ratingValidator: ValueValidator,
    private val ratingStore: RatingPromptRepository,
    private val bookingSubmitter: RequestUnratedBookingUseCaseImpl,
    val bookingGateway: RatingSource,
    val onDismiss: suspend () -> Unit,
    private val onSent: suspend () -> Unit,
    private val onRatingStored: suspend () -> Unit
) : ScreenViewModel(application) {

	/**
	 * Set by LoadRatingCoroutine from fetchBooking; its bookingId is what submit sends.
	 */
	var selectedBooking: DomainBooking? = null

	/** Whether the screen is loading its booking and feedback options; set by [LoadRatingCoroutine]. */
	var status: ViewModelStatus = ViewModelStatus.IDLE

	override fun requestDismiss() {
		viewModelScope.launch(Dispatchers.IO) {
			// The store prompt check is skipped when no rating bar model is set, but the screen is
			// dismissed either way.
			if (ratingState.value != null) {
				requestStoreRating()
			}
			onDismiss()
		}
	}

	abstract suspend fun fetchBooking(): Result<DomainBooking>
	abstract fun onRatingDone()

	suspend fun requestStoreRating() {
		prepareStore()
		// The float rating is truncated, so 4.5 becomes 4; with no model the rating is 0.
		val rating = ratingState.value?.rating?.toInt() ?: 0
		val result = ratingStore.shouldShowRatingPrompt(rating)
		// onRatingStored runs only if the lookup succeeds and returns true; a failure counts as no
		// prompt.
		if (result is Result.Success && result.data) {
			onRatingStored()
		}
	}

	abstract fun prepareStore()

	abstract fun prepareSubmit()

	abstract fun onSendSucceeded()

	abstract fun onSendFailed()

	/**
	 * Plain copy of the latest feedback list, so the toggle and submit can read it at once instead
	 * of waiting on postValue.
	 */
	var feedbackOptions: List<RatingFeedbackModel>? = null
	val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
	val errorMessage: MutableLiveData<String> = MutableLiveData()
	val ratingState = MutableLiveData<RatingBarModel>()
	val feedbackList = MutableLiveData<List<RatingFeedbackModel>>()
	/**
	 * Compose state rather than LiveData, so its changes reach submitState only through the
	 * explicit updateSubmitState call.
	 */
	val commentState = mutableStateOf(InputFieldModel())

	/**
	 * Any change to loading or rating rebuilds the button model.
	 */
	val submitState = MediatorLiveData<PrimaryButtonModel>().apply {
		addSource(loadingState) { updateSubmitState() }
		addSource(ratingState) { updateSubmitState() }
	}

	fun updateSubmitState() {
		val title = getStringResource(R.string.generic_menu_submit)
		val rating = ratingState.value?.rating
		// A null comment is validated as empty text; the rating may still be null.
		val isEnabled = ratingValidator.isValid(commentState.value.value.orEmpty(), rating)
		val isLoading = loadingState.value ?: false
		val model = PrimaryButtonModel(
			title = title,
			isLoading = isLoading,
			isEnabled = isEnabled,
			onClick = {
				prepareSubmit()
				runIfBothNonNull(
					selectedBooking?.bookingId,
					ratingState.value?.rating
				) { bookingId, rating ->
					val comment = commentState.value.value
					// Only the ids of selected options are sent; null options become an empty list
					// below.
					val feedbackIds = feedbackOptions?.filter{ it.isSelected }?.map { it.id }
					// Shows progress on the button before the request starts; invokeOnCompletion
					// clears it.
					loadingState.postValue(true)
					// Two-letter language code of the device locale, for example "en".
					val language = Locale.getDefault().language
					viewModelScope.launch(Dispatchers.IO) {
						val result = ratingGateway.createRating(bookingId, rating, comment, feedbackIds.orEmpty(), language)
						when(result) {
							is Status.Error -> onSendFailed()
							is Status.Empty -> {
								selectedBooking?.let {
									// On success the booking is passed to markShown before
									// onSendSucceeded runs.
									bookingSubmitter.markShown(it)
								}
								onSendSucceeded()
							}
						}
						// These run after both success and failure, so the screen always closes
						// once a send finishes, before the store prompt is asked for, once.
						onSent()
						onDismiss()
						requestStoreRating()
					}.invokeOnCompletion {
						// Runs however the coroutine ends, so the button leaves its loading state
						// even after a failure or cancellation.
						loadingState.postValue(false)
					}
				}
			}
		)
		// Posted rather than set, so this can be called off the main thread.
		submitState.postValue(model)
	}
}
