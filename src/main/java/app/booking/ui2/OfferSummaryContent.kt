package app.booking.ui2

import androidx.compose.runtime.Composable
import app.booking.offer.OfferCellModel
import app.estimate.ui.BookingSummaryCard

/**
 * The vehicle section of the prebooking edit screen: the booked offer as a summary card, with its
 * fare at the end.
 */
@Composable
fun OfferContent(model: OfferCellModel) {
    BookingSummaryCard(model = model)
}
