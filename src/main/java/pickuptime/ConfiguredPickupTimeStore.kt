package pickuptime

import app.configuration.ConfigurationRepository

/**
 * A pickup time store that also reads the remote configuration; it keeps its values in the same
 * preferences as the store it is built from.
 */
class ConfiguredPickupTimeStore(
    store: PickupTimeStore,
    private val configurationRepository: ConfigurationRepository,
) : PickupTimeStore(store.preferences)
