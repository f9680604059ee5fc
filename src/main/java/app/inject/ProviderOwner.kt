package app.inject

import javax.inject.Provider

/**
 * Holds a provider that yields an instance each time it is asked.
 */
interface ProviderOwner {
    val provider: Provider<*>
}
