/*
 * Bottom sheet for entering a custom cancellation reason on the driver-details flow, built on
 * CustomCancellationReasonFragmentBase with its own view model class. Its only added work is
 * copying the bookingId navigation argument into the view model during onCreate.
 */
package com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.driverdetails.DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs as DriverDetailsCustomCancellationReasonFragmentArgs
import app.driverdetails.DriverDetailsCustomCancellationReasonViewModel
import app.driverdetails.CustomCancellationReasonFragmentBase

class DriverDetailsCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonFragmentBase<DriverDetailsCustomCancellationReasonViewModel>(
        DriverDetailsCustomCancellationReasonViewModel::class.java,
    ) {

    private val args: DriverDetailsCustomCancellationReasonFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the key is set before the view is built.
        viewModel.reasonKey = args.bookingId
    }
}
