/*
 * Navigation arguments for the cancellation-reason list sheet, carrying one optional booking id
 * that is read back from a Bundle.
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs @JvmOverloads constructor(
  @JvmField val bookingId: String? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs {
      // Sets the class loader before reading. A Bundle lacking the "bookingId" key yields a null
      // id rather than failing.
      bundle.classLoader = PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs::class.java.classLoader
      val bookingId = if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
      return PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(bookingId)
    }
  }

  override fun toString(): String {

    return "PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs(bookingId=$bookingId)"
  }
}
