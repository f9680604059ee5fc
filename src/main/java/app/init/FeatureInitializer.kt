package app.init

import state.Status

/**
 * Defines a interface that feature initializers can use to initialize required feature elements.
 */
interface FeatureInitializer {
    /**
     * Initializes a feature.
     */
    suspend fun init(): Status
}
