/*
 * Single shared dialog event with the duplicated pre-booking error title and description.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object DuplicatedPrebookErrorDialogEvent : DialogEvent(
    titleRes = R.string.duplicated_prebook_error_title,
    messageRes = R.string.duplicated_prebook_error_description
)
