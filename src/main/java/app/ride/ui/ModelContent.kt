package app.ride.ui

import androidx.compose.runtime.Composable
import app.booking.ui2.BookingScreen
import prebooking.EditPrebookingViewModel

/**
 * The prebooking edit screen drawn from [model]'s state, as its fragment shows it; the bitmap view
 * draws it this way into a bitmap.
 */
@Composable
fun modelContent(model: EditPrebookingViewModel) {
    BookingScreen(viewModel = model)
}
