package booking.model

import android.os.Parcelable
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.parcelize.Parcelize

/**
 * Represents a driver.
 *
 * @property id              String? The driver's ID.
 * @property name            String? The driver's name.
 * @property firstName       String? The driver's first name.
 * @property lastName        String? The driver's last name.
 * @property license         String? The driver's license number.
 * @property pictureUrl      String? The driver's picture URL.
 * @property currentPosition DomainAddress? The driver's current position.
 * @property phoneNumber     String? The driver's phone number.
 * @property iconUrl         String? URL of this driver's icon.
 */
@Parcelize
data class DomainDriver(
    val id: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val license: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: DomainAddress? = null,
    val phoneNumber: String? = null,
    val iconUrl: String? = null
) : Parcelable
