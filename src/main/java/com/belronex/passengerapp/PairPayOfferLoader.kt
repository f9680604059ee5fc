/*
 * Single shared loading state that passes the pair-pay offer loader string resource to
 * LoadingState.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object PairPayOfferLoader : LoadingState(R.string.pair_pay_offer_loader_input)
