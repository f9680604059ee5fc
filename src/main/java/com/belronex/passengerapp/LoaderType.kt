package com.belronex.passengerapp

/**
 * The loading states the screens post, named by what is loading.
 */
object LoaderType {
    /** Shown while a pairing code is validated. */
    @JvmField
    val PAIR_PAY_CODE: LoadingState = PairPayCodeLoader
}
