package offer

import androidx.lifecycle.l0_2
import androidx.lifecycle.m0_2
import app.booking.offer.FleetModel
import app.booking.offer.OfferCellModel
import app.paymentmethods.PaymentMethodItemModel
import app.toolbar.BannerModel
import app.toolbar.OptionCellModel
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenToggles

/**
 * Read side of the offer screen: each getter exposes one row's observable model.
 */
interface OfferViewModelState : ScreenToggles {
  fun getOfferDetails(): m0_2<PaymentMethodItemModel>
  fun getCoupon(): m0_2<PrimaryButtonModel>
  fun getOfferStatus(): m0_2<BannerModel>
  fun getNotes(): m0_2<OfferCellModel>
  fun getSelectedOfferItems(): m0_2<List<FleetModel>>
  /**
   * Unlike the other rows, the option list uses the l0_2 holder type rather than m0_2.
   */
  fun getOfferList(): l0_2<List<OptionCellModel>>
}
