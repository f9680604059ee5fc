package app.domain

import ky.f_2

/**
 * By default the postal code is hidden, with a format built from "(.*?)".
 */
data class PostalCodeDescriptor(
    val shouldShow: Boolean = false,
    val displayFormat: f_2 = f_2("(.*?)")
)
