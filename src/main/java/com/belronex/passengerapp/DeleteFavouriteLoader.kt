/*
 * Shared loading state titled with the delete-favourite loader text.
 */
package com.belronex.passengerapp

import com.apcurium.MK.ACTaxi.R

object DeleteFavouriteLoader : LoadingState(
    titleRes = R.string.delete_favourite_loader_input
)
