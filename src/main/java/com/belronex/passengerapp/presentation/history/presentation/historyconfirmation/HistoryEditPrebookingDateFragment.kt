/*
 * Prebooking date step for editing, with all behaviour inherited from its base and
 * PreBookDateTimePickerViewModel.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import booking.HiltDateFragmentBase
import booking.PreBookDateTimePickerViewModel

class HistoryEditPrebookingDateFragment :
    HiltDateFragmentBase<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
