/*
 * Holds the navigation arguments for the no-coverage error destination, one optional focusedField,
 * and rebuilds them from a Bundle through fromBundle.
 */
package app.booking.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType
import java.io.Serializable

data class AddressNoCoverageOnOfferErrorFragmentArgs(
  val focusedField: AddressFieldType? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressNoCoverageOnOfferErrorFragmentArgs {
      // Set so the bundle can unmarshal AddressFieldType values.
      bundle.setClassLoader(AddressNoCoverageOnOfferErrorFragmentArgs::class.java.classLoader)
      val __focusedField : AddressFieldType?
      if (bundle.containsKey("focusedField")) {
        // Reads the value only if AddressFieldType is Parcelable or Serializable, and throws
        // otherwise.
        if (Parcelable::class.java.isAssignableFrom(AddressFieldType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressFieldType::class.java)) {
          __focusedField = bundle.get("focusedField") as AddressFieldType?
        } else {
          throw UnsupportedOperationException(AddressFieldType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default.
        __focusedField = null
      }
      return AddressNoCoverageOnOfferErrorFragmentArgs(__focusedField)
    }
  }
}
