/*
 * Date-picking step for editing a prebooking, driving BaseDateFragment with the prebooking
 * date-time picker view model.
 */
package com.belronex.passengerapp.presentation.booking.confirmation

import app.datepicker.BaseDateFragment
import app.prebook.PreBookDateTimePickerViewModel

class EditPrebookingConfirmationDateFragment :
    BaseDateFragment<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
