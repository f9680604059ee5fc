/*
 * Describes an image as a drawable resource id with a nullable content description.
 */
package app.toolbar

import androidx.annotation.DrawableRes

data class DrawableResourceImageModel(
    override val contentDescription: String?,
    @param:DrawableRes
    val resId: Int
) : ContentDescribed
