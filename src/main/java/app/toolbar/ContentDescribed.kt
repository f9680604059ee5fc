/*
 * Lets models share one nullable contentDescription property, as the image models here do.
 */
package app.toolbar

interface ContentDescribed {
    val contentDescription: String?
}
