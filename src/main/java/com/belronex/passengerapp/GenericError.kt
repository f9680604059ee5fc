/*
 * Singleton dialog event pairing the generic error title with the custom-fields error text.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object GenericError : DialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.custom_fields_dialog_text_error,
)
