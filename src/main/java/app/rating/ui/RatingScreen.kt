package app.rating.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.passenger.theme.Dimens
import app.passenger.theme.PassengerAppTheme
import app.rating2.RatingViewModel2
import app.ride.ui.RatingStars
import app.ride.ui.primaryButtonDefault
import app.ride.ui.renderInputField
import app.toolbar.RatingFeedbackModel

/**
 * The rating sheet of a booking, drawn from [viewModel]'s state: the stars once the rating is set
 * up, the feedback options loaded for it, the comment field, the message of a failed send, and the
 * submit button.
 */
@Composable
fun RatingScreen(viewModel: RatingViewModel2) {
    val rating by viewModel.ratingState.observeAsState()
    val feedbackOptions by viewModel.feedbackList.observeAsState(emptyList())
    val errorMessage by viewModel.errorMessage.observeAsState()
    val submitButton by viewModel.submitState.observeAsState()
    val comment by viewModel.commentState

    PassengerAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingL, vertical = Dimens.spacingM),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingM),
        ) {
            rating?.let { model ->
                RatingStars.renderRatings(
                    model = model,
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                )
            }
            feedbackOptions.forEach { option -> FeedbackOption(option) }
            renderInputField(comment, Modifier.fillMaxWidth())
            errorMessage?.let { message ->
                Text(
                    text = message,
                    color = PassengerAppTheme.colors.colorState07.value,
                    style = PassengerAppTheme.typography.body2,
                )
            }
            submitButton?.let { model -> primaryButtonDefault(Modifier.fillMaxWidth(), model) }
        }
    }
}

/**
 * One feedback option: its text, outlined in the strong colour while selected; a tap hands its id
 * to the option's callback, and an option without one takes no taps.
 */
@Composable
private fun FeedbackOption(option: RatingFeedbackModel) {
    val colors = PassengerAppTheme.colors
    val color = if (option.isSelected) colors.colorState02.value else colors.colorState06.value
    Text(
        text = option.value,
        color = color,
        style = PassengerAppTheme.typography.body1,
        modifier = Modifier
            .fillMaxWidth()
            .border(Dimens.borderWidth, color, PassengerAppTheme.shapes.small)
            .clickable(enabled = option.onRatingOptionSelected != null) {
                option.onRatingOptionSelected?.invoke(option.id)
            }
            .padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS),
    )
}
