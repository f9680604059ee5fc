/*
 * Contract for a coupon list screen: observable toolbar, input, list and apply-button models, plus
 * fetching coupons and building the cells to show.
 */
package app.coupon.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import extras.BookingExtras
import app.toolbar.InputFieldModel
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenToggles
import coupon.cell.CouponCell as CouponListItem
import state.Result

interface CouponListViewModel : ScreenToggles {
    val toolbarState: MutableLiveData<ToolbarModel>
    val inputState: MutableLiveData<InputFieldModel>
    val items: MutableLiveData<List<CouponListItem>>
    val buttonState: MediatorLiveData<PrimaryButtonModel>

    suspend fun fetchCoupons(): Result<List<BookingExtras>>

    fun getListItems(): ArrayList<CouponListItem>
}
