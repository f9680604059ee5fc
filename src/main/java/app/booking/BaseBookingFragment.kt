/*
 * Base for booking screen fragments that get their own view model and also a BookingViewModel kept
 * in the host activity's ViewModelStore, so every fragment of one activity shares a single
 * instance.
 */
package app.booking

import androidx.fragment.app.createViewModelLazy
import app.ui.ScreenViewModel
import com.belronex.passengerapp.BaseViewModelFragment2
import com.belronex.passengerapp.ViewModelFactory

abstract class BaseBookingFragment<T : ScreenViewModel>(viewModelClass: Class<T>) : BaseViewModelFragment2<T>(viewModelClass) {
  /**
   * Must be assigned before sharedViewModel is first read, because the lazy factory lambda reads
   * it then; an unset lateinit throws UninitializedPropertyAccessException.
   */
  lateinit var sharedViewModelFactory: ViewModelFactory<BookingViewModel>
  val sharedViewModel: BookingViewModel by createViewModelLazy(
    BookingViewModel::class,
    { requireActivity().viewModelStore },
    { requireActivity().defaultViewModelCreationExtras },
    { sharedViewModelFactory },
  )
  override val isFavouriteEditor: Boolean = true
}
