/*
 * Like BaseBookingFragment, gives subclasses an activity-scoped BookingViewModel built by
 * sharedViewModelFactory, but keeps it private and leaves isFavouriteEditor alone.
 */
package app.booking

import androidx.fragment.app.createViewModelLazy
import app.ui.ScreenViewModel
import com.belronex.passengerapp.BaseViewModelFragment2 as BaseViewModelFragment
import com.belronex.passengerapp.ViewModelFactory

abstract class BaseSharedViewModelFragment<T : ScreenViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment<T>(viewModelClass) {
  /**
   * Read lazily on the first access of sharedViewModel, so it must be set before that access.
   */
  lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>
  private val sharedViewModel: BookingViewModel by createViewModelLazy(
    BookingViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { sharedViewModelFactory },
  )
}
