/*
 * Saves the selected offer's ETA, or null when no offer is selected.
 */
package offer

internal suspend fun OfferViewModelImpl.updateEta() {
    ridePreferencesRepository.save(
        selectedOffer?.eta
    )
}
