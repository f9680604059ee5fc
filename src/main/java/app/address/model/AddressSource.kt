package app.address.model

/**
 * The provider an address search answered from, when the backend names one the app knows; the
 * app credits it under the results.
 */
enum class AddressSource {
    GOOGLE,
}
