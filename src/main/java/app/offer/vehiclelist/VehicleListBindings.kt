package app.offer.vehiclelist

import aj.EtaUseCaseImpl
import app.formatting.PercentFormatterImpl
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.currentBookingRepository
import eta.datasource.EtaNetworkDataSource
import offerselection.OfferSelectionUseCaseImpl

/*
 * What the two vehicle lists (the offer's and the history prebooking's) are built from: all of it
 * reads or changes the booking in progress that the application component keeps for the process.
 */

/** The pickup ETA of the booking in progress, from the ETA API. */
fun ApplicationComponent.Companion.vehicleListPickupEtaOf(component: ApplicationComponent): EtaUseCaseImpl =
    EtaUseCaseImpl(component.currentBookingRepository.get(), EtaNetworkDataSource(component.etaNetworkClient.get()))

/** Confirming a row puts its offer on the booking in progress. */
fun ApplicationComponent.Companion.vehicleListOfferSelectionOf(component: ApplicationComponent): OfferSelectionUseCaseImpl =
    OfferSelectionUseCaseImpl(component.currentBookingRepository.get())

/** The percentage of a promotion's discount, as the selected row shows it. */
fun ApplicationComponent.Companion.vehicleListPercentFormatterOf(component: ApplicationComponent): PercentFormatterImpl =
    PercentFormatterImpl(component.application())
