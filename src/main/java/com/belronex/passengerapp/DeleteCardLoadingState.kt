/*
 * Single loading state whose title is the delete-card loader string.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

internal object DeleteCardLoadingState : LoadingState(
    titleRes = R.string.delete_card_loader_input,
)
