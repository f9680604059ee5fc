/*
 * Single shared loading state titled with the cancellation loader text.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object CancellationLoader : LoadingState(
    titleRes = R.string.cancellation_loader_input,
)
