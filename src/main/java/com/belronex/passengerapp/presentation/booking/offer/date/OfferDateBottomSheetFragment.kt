package com.belronex.passengerapp.presentation.booking.offer.date

import prebooking.PreBookBaseFragment
import app.prebooking3.PreBookDateTimePickerViewModel

/**
 * Binds the shared pre-booking base screen to the date-time picker view model; no behaviour of its
 * own.
 */
class OfferDateBottomSheetFragment : PreBookBaseFragment<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
