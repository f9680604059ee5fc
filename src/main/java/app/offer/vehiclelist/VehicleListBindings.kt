package app.offer.vehiclelist

import aj.EtaUseCaseImpl
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.currentBookingRepository
import eta.datasource.EtaNetworkDataSource

/**
 * The pickup ETA of the booking in progress, from the ETA API: what both vehicle lists (the
 * offer's and the history prebooking's) show on their rows.
 */
fun ApplicationComponent.Companion.vehicleListPickupEtaOf(component: ApplicationComponent): EtaUseCaseImpl =
    EtaUseCaseImpl(component.currentBookingRepository.get(), EtaNetworkDataSource(component.etaNetworkClient.get()))
