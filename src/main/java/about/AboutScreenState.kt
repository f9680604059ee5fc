/*
 * Holds the about screen's version text, which is empty until loadAboutScreen sets it.
 */
package about

data class AboutScreenState(
    val appVersion:String="",
)
