/*
 * Sealed loading state with an optional title resource and a message, both read by the bottom
 * sheet's loading dialog.
 */
package com.belronex.passengerapp

sealed class LoadingState(
  val titleRes: Int? = null
) {
  val message: String? = null
}
