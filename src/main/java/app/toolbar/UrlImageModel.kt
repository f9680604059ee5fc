/*
 * Image fetched from url, carrying a content description and an onError callback.
 */
package app.toolbar

data class UrlImageModel(
    override val contentDescription: String?,
    val url: String,
    val onError: () -> Unit
) : ContentDescribed
