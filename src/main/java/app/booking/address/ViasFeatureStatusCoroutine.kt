/*
 * Passes the configuration repository's isPartnerEnabled result to the callback.
 */
package app.booking.address

suspend fun AddressViewModel.getViasFeatureEnableStatus(onResult: (Boolean) -> Unit) {
    onResult(configurationRepository.isPartnerEnabled())
}
