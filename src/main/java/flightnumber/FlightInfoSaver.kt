/*
 * Contract for storing flight info and reporting the outcome as a Status.
 */
package flightnumber

import flight.DomainFlightInfo
import state.Status

interface FlightInfoSaver {
  suspend fun save(flightInfo: DomainFlightInfo): Status
}
