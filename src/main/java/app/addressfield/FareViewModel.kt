/*
 * Mutable holder for a fare label, estimate, visibility and accessibility text.
 */
package app.addressfield

data class FareViewModel(
    var label: String? = null,
    var estimatedFare: String? = null,
    var isVisible: Boolean = false,

    var contentDescriptor: String? = null
)
