package app.caltarix

import android.app.Application

/**
 * Turns the flight details of a booking into what the flight tracker screens show, with the
 * application's resources. The history flight tracker receives one from the application component.
 */
class FlightInfoMapper(private val application: Application)
