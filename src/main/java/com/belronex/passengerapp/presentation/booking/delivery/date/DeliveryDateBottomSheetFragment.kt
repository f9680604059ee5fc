package com.belronex.passengerapp.presentation.booking.delivery.date

import app.delivery.schedule.DeliveryDateBottomSheetBase
import app.delivery.schedule.DeliveryScheduleViewModel

/**
 * Bottom sheet where the delivery's date and time are scheduled. The picking is the shared date
 * screen of BaseDateFragment, bound to the delivery schedule view model.
 */
class DeliveryDateBottomSheetFragment :
    DeliveryDateBottomSheetBase<DeliveryScheduleViewModel>(DeliveryScheduleViewModel::class.java)
