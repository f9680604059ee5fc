/*
 * Bottom sheet listing cancellation reasons on the driver-details flow, reusing
 * CancellationReasonListFragmentBase with its own view model class. Its only added work is copying
 * the bookingId navigation argument into the view model during onCreate.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.driverdetails.CancellationReasonListFragmentBase
import app.driverdetails.DriverDetailsCancellationReasonListBottomSheetFragmentArgs as DriverDetailsCancellationReasonListFragmentArgs
import app.driverdetails.DriverDetailsCancellationReasonListViewModel

class DriverDetailsCancellationReasonListBottomSheetFragment :
    CancellationReasonListFragmentBase<DriverDetailsCancellationReasonListViewModel>(
        DriverDetailsCancellationReasonListViewModel::class.java,
    ) {

    private val args: DriverDetailsCancellationReasonListFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the value is set before the view is built.
        viewModel.selectedReasonText = args.bookingId
    }
}
