/*
 * Edit screen for a confirmed prebooking, built on BaseEditPrebookingFragment with the prebooking
 * details view model. It also reaches the activity-scoped BookingViewModel, and each component
 * update opens pickup search there. Once the view exists it starts a vias feature-status coroutine
 * in the details view model's scope.
 */
package com.belronex.passengerapp.presentation.booking.confirmation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import app.booking.BookingViewModel
import com.belronex.passengerapp.ViewModelFactory
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prebook.BaseEditPrebookingFragment
import app.prebook.PreBookDetailsViewModel
import app.prebooking2.FeatureStatusHandler
import app.prebooking2.ViasFeatureStatusCoroutine
import app.passenger.theme.Dimens
import app.booking.BookingDateTimeController

class EditPrebookingConfirmationFragment :
    BaseEditPrebookingFragment<PreBookDetailsViewModel>(PreBookDetailsViewModel::class.java) {

    /** The booking flow hosting this screen, set by the fragment component. */
    lateinit var navigator: BookingDateTimeController

    @Inject
    lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>

    /**
     * Activity scoped, so every fragment of the same activity using activityViewModels gets this
     * same instance; the factory is read lazily on first access, after injection.
     */
    private val sharedViewModel by activityViewModels<BookingViewModel> {
        sharedViewModelFactory
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun defaultModifier(): Modifier = Modifier.padding(top = Dimens.dimension66)

    override fun onComponentUpdated() {
        sharedViewModel.openPickupSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusHandler = FeatureStatusHandler(viewModel)
        // Runs in the view model's scope, not the view's, so it keeps going past view destruction;
        // each new view starts another one.
        viewModel.viewModelScope.launch(
            block = ViasFeatureStatusCoroutine(statusHandler, viewModel)
        )
    }
}
