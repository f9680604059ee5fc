/*
 * Single dialog event reporting that removing a favourite failed.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object FavouriteRemoveFailedError : DialogEvent(
    titleRes = R.string.favourite_dialog_title_remove,
    messageRes = R.string.favourite_delete_failure_message,
)
