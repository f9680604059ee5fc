/*
 * Rebuilds the navigation arguments from a Bundle. It checks that pairingInfo and pairingIntentId
 * are both present and non-null and throws IllegalArgumentException if either is missing or null.
 * If DomainPairingInfo is neither Parcelable nor Serializable, it throws
 * UnsupportedOperationException instead.
 */
package booking.pairing.codevalidation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import java.io.Serializable
import app.navigation.NavArgsHelper as BundleArgs

data class PairingCodeValidationFragmentArgs(
    val pairingInfo: DomainPairingInfo,
    val pairingIntentId: String
) : NavArgs {

    companion object {
        @Suppress("unchecked_cast", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingCodeValidationFragmentArgs {
            // The helper checks whether pairingInfo is present; a false result is treated as an
            // absent argument with no default value.
            if (!BundleArgs.hasArgument(
                    bundle,
                    "bundle",
                    PairingCodeValidationFragmentArgs::class.java,
                    "pairingInfo"
                )
            ) {
                throw IllegalArgumentException("Required argument \"pairingInfo\" is missing and does not have an android:defaultValue")
            }

            // This branch tests the DomainPairingInfo class itself and not the bundle's contents,
            // so its outcome depends only on how that type is declared.
            val pairingInfo: DomainPairingInfo? = when {
                Parcelable::class.java.isAssignableFrom(DomainPairingInfo::class.java) ||
                Serializable::class.java.isAssignableFrom(DomainPairingInfo::class.java) -> {
                    // Bundle.get returns null for a missing key, and the nullable cast lets that
                    // null through to the check below; a value of any other type throws
                    // ClassCastException here.
                    bundle.get("pairingInfo") as DomainPairingInfo?
                }
                else -> throw UnsupportedOperationException("${DomainPairingInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            if (pairingInfo == null) {
                throw IllegalArgumentException("Argument \"pairingInfo\" is marked as non-null but was passed a null value.")
            }

            // containsKey tells an absent key apart from one stored with a null value, so each
            // case gets its own error message.
            if (!bundle.containsKey("pairingIntentId")) {
                throw IllegalArgumentException("Required argument \"pairingIntentId\" is missing and does not have an android:defaultValue")
            }

            // getString also returns null when the stored value is not a String, so a wrongly
            // typed value fails the null check below.
            val pairingIntentId = bundle.getString("pairingIntentId")
            if (pairingIntentId == null) {
                throw IllegalArgumentException("Argument \"pairingIntentId\" is marked as non-null but was passed a null value.")
            }

            return PairingCodeValidationFragmentArgs(pairingInfo, pairingIntentId)
        }
    }
}
