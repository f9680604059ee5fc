/*
 * Interface for the observable state that the offer screen binds to, extending ScreenToggles. Most
 * entries are MutableLiveData, so any holder can set new values, and several of them accept null.
 */
package offer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.offer.FleetModel
import app.booking.offer.OfferCellModel
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.BannerModel
import app.toolbar.OptionCellModel
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenToggles

interface OfferViewModelState : ScreenToggles {
  val paymentCell: MutableLiveData<PaymentMethodItemModel>
  val bookingButton: MutableLiveData<PrimaryButtonModel?>
  val banner: MutableLiveData<BannerModel?>
  val selectedOfferCell: MutableLiveData<OfferCellModel?>
  val fleetTabs: MutableLiveData<List<FleetModel>?>
  /**
   * Only this entry is read-only LiveData, so outside code can observe the option cells but cannot
   * set them.
   */
  val optionCells: LiveData<List<OptionCellModel>>
}
