/*
 * Navigation arguments for the custom cancellation-reason sheet, holding a single optional booking
 * id restored from a Bundle.
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs @JvmOverloads constructor(
  @JvmField val bookingId: String? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs {
      // The class loader is set first. If "bookingId" is absent, the id is null, which is the same
      // value the constructor's default gives.
      bundle.classLoader = PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs::class.java.classLoader
      val bookingId = if (bundle.containsKey("bookingId")) bundle.getString("bookingId") else null
      return PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(bookingId)
    }
  }

  override fun toString(): String {

    return "PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs(bookingId=$bookingId)"
  }
}
