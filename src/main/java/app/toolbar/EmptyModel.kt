/*
 * Pairs a required drawable resource id with a required text.
 */
package app.toolbar

import androidx.annotation.DrawableRes

data class EmptyModel(
    @param:DrawableRes
    val drawableId: Int,
    val text: String
)
