/*
 * Specialises the date fragment base, imported here as PreBookBaseFragment, for
 * PreBookDateTimePickerViewModel by passing that Class; nothing else is added.
 */
package com.belronex.passengerapp.presentation.booking.offer.date

import app.datepicker.BaseDateFragment as PreBookBaseFragment
import app.prebooking3.PreBookDateTimePickerViewModel

class OfferDateBottomSheetFragment : PreBookBaseFragment<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
