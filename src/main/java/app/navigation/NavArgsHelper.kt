package app.navigation

import android.os.Bundle

/**
 * What the generated navigation args classes do before they read an argument from a bundle.
 */
object NavArgsHelper {
    /**
     * Points the bundle's class loader at the args class, so that parcelable and serializable
     * values of the app's own types can be read back, and tells whether [key] is present.
     *
     * @param parameterName the name of the bundle parameter, for the message when it is null.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle?, parameterName: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $parameterName" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
