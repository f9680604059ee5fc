/*
 * Declares a suspend invert operation that reports its outcome as a Status.
 */
package app.booking6

import state.Status

interface InvertBookingAddressesUseCase {
  suspend fun invert(): Status
}
