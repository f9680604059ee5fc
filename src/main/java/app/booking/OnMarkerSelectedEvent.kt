/*
 * Event that carries the address field type tied to a marker selection.
 */
package app.booking

import com.belronex.core.presentation.AddressFieldType

data class OnMarkerSelectedEvent(
    val addressFieldType: AddressFieldType
)
