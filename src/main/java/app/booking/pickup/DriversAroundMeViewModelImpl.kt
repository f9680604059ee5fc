/*
 * Polls a drivers data source for drivers near given coordinates and turns each result into map
 * markers with a bearing. startPolling stores the coordinates and starts a java.util.Timer whose
 * task launches an IO coroutine in viewModelScope. Each successful fetch replaces _markerModel and
 * driversAround and posts the markers as an Event on markerLiveData. stop cancels the timer and
 * the in-flight job; clearDrivers also posts an empty marker list and forgets the location.
 */
package app.booking.pickup

import android.app.Application
import app.di.newTimer
import androidx.lifecycle.viewModelScope
import app.map.marker.DriverMarkerModel
import app.ui.ScreenViewModel
import app.util.Event
import androidx.lifecycle.MutableLiveData
import booking.model.DomainDriver as Driver
import geo.Coordinates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data.drivers.DriversNetworkDataSource as DriversAroundMeUseCase
import state.Result
import java.util.Timer
import java.util.TimerTask

class DriversAroundMeViewModelImpl(application: Application, private val cUseCase: DriversAroundMeUseCase) :
    ScreenViewModel(application), DriversAroundMeViewModel {

    private var refreshJob: Job? = null
    /**
     * Non-null while a timer is scheduled; startPollingTimer creates a timer only when this is
     * null.
     */
    private var refreshTimer: Timer? = null
    /**
     * Drivers from the previous successful fetch; the next fetch matches against them by id to
     * derive bearings.
     */
    internal var driversAround: List<Driver>? = null
    private var location: Coordinates? = null
    val markerLiveData = MutableLiveData<Event<DriverMapMarkerModel>>()

    private var _markerModel: DriverMapMarkerModel = DriverMapMarkerModel()

    override fun clearDrivers() {
        stop()
        markerLiveData.postValue(Event(DriverMapMarkerModel(listOf())))
        location = null
        driversAround = null
    }

    override fun startPolling(coordinates: Coordinates) {
        // Cancels and nulls any running timer first, because startPollingTimer does nothing while
        // refreshTimer is set.
        stop()
        location = coordinates
        startPollingTimer()
    }

    override fun refresh() {
        // After stop(), restarts with the stored location; does nothing if a timer is already
        // running or no location is set.
        startPollingTimer()
    }

    override fun stop() {
        refreshJob?.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override val markerModel: DriverMapMarkerModel
        get() = _markerModel

    // Fetches the drivers around the last known location every 10 seconds,
    // skipping a tick while the previous fetch is still running.
    private fun startPollingTimer() {
        // The coordinates are captured once here, so a running timer keeps polling them until
        // startPolling replaces it.
        location?.let { coordinates ->
            if (refreshTimer == null){
                refreshTimer = newTimer().apply {
                    // A delay of 0 runs the first fetch at once; later ticks run on the timer's
                    // own thread.
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            if (refreshJob == null || refreshJob?.isCompleted == true){
                                // Runs in viewModelScope, so it is cancelled with the view model;
                                // a failed Result posts nothing and leaves the old markers in
                                // place.
                                refreshJob = viewModelScope.launch(Dispatchers.IO) {
                                    val result = cUseCase.fetchDriversAroundMe(coordinates.latitude, coordinates.longitude, null, null)
                                    if (result  is Result.Success) {

                                        val drivers: List<Driver> = result.data
                                        val newDrivers = drivers.map { driver ->
                                            val currentDriver = driversAround?.firstOrNull { it.id == driver.id}
                                            val map = currentDriver?.currentPosition?.coordinates
                                            // A bearing is set only when this driver had a known,
                                            // different position last tick: old A and new B give
                                            // A.bearingTo(B); a first sighting or an unchanged
                                            // position gives null.
                                            val orientation = if (map != driver.currentPosition?.coordinates && map != null){
                                                map.bearingTo(driver.currentPosition?.coordinates)?.toFloat()

                                            }else{
                                                null
                                            }

                                            DriverMarkerModel (
                                                id = driver.id,
                                                position = driver.currentPosition?.coordinates,
                                                bearing = orientation,
                                                iconUrl =  driver.iconUrl,
                                            )
                                        }

                                        _markerModel = DriverMapMarkerModel(newDrivers)
                                        // Stored only after the markers are built, so the lookups
                                        // above still see the previous tick's drivers.
                                        driversAround = drivers
                                        markerLiveData.postValue(Event<DriverMapMarkerModel>(_markerModel))
                                    }

                                }
                            }
                        }
                    }, 0, 10000)

                }
            }
        }
    }
}
