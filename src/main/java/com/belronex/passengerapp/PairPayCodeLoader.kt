/*
 * A single loading state shown with the pair-pay-code input title.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PairPayCodeLoader : LoadingState(
    titleRes = R.string.pair_pay_code_loader_input
)
