package com.belronex.passengerapp.presentation.booking.confirmation

import app.prebook.BaseCaltaRixFragment
import app.prebook.PreBookTripViewModel

/**
 * Flight tracking comes from BaseCaltaRixFragment, used with the prebooking trip view model.
 */
class EditPrebookingConfirmationCaltaRixFragment :
    BaseCaltaRixFragment<PreBookTripViewModel>(PreBookTripViewModel::class.java)
