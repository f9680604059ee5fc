package app.offer.vehiclelist

import aj.EtaUseCaseImpl
import app.formatting.PercentFormatterImpl
import bi.GetFareUseCaseImpl
import com.belronex.passengerapp.ApplicationComponent
import com.belronex.passengerapp.createFareFetchUseCase
import com.belronex.passengerapp.currentBookingRepository
import eta.datasource.EtaNetworkDataSource
import offerselection.OfferSelectionUseCaseImpl
import yh.VehicleRepositoryImpl

/*
 * What the two vehicle lists (the offer's and the history prebooking's) are built from: all of it
 * reads or changes the booking in progress that the application component keeps for the process.
 */

/** The offer of the booking in progress, which the list preselects. */
fun ApplicationComponent.Companion.vehicleListCurrentOfferOf(component: ApplicationComponent): VehicleRepositoryImpl =
    VehicleRepositoryImpl(component.currentBookingRepository.get())

/** The fare of the booking in progress with the selected row's offer, from the fare API. */
fun ApplicationComponent.Companion.vehicleListFareOf(component: ApplicationComponent): GetFareUseCaseImpl =
    GetFareUseCaseImpl(component.currentBookingRepository.get(), component.createFareFetchUseCase())

/** The pickup ETA of the booking in progress, from the ETA API. */
fun ApplicationComponent.Companion.vehicleListPickupEtaOf(component: ApplicationComponent): EtaUseCaseImpl =
    EtaUseCaseImpl(component.currentBookingRepository.get(), EtaNetworkDataSource(component.etaNetworkClient.get()))

/** Confirming a row puts its offer on the booking in progress. */
fun ApplicationComponent.Companion.vehicleListOfferSelectionOf(component: ApplicationComponent): OfferSelectionUseCaseImpl =
    OfferSelectionUseCaseImpl(component.currentBookingRepository.get())

/** The percentage of a promotion's discount, as the selected row shows it. */
fun ApplicationComponent.Companion.vehicleListPercentFormatterOf(component: ApplicationComponent): PercentFormatterImpl =
    PercentFormatterImpl(component.application())
