/*
 * A single shared loading state shown with the save-favourite loader title.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object SaveFavouriteLoaderInputEvent : LoadingState(
    titleRes = R.string.save_favourite_loader_input
)
