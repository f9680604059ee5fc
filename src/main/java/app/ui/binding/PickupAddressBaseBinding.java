package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel;

/**
 * Base binding of the pickup address layout (fragment_pickup_address): a motion layout root whose
 * progress follows the booking sheet, its Compose hosts (toolbar, info banner, summary,
 * suggestions, content, map) and the scroll view around the fields, bound to the pickup address
 * view model.
 */
public abstract class PickupAddressBaseBinding extends ViewDataBinding {
  public final MotionLayout rootMotionLayout;
  public final ComposeView toolbarView;
  public final ComposeView infoBannerView;
  public final ComposeView summaryComposeView;
  public final ScrollView fieldsScrollView;
  public final ComposeView suggestionComposeView;
  public final ComposeView contentComposeView;
  public final ComposeView mapComposeView;

  @Nullable
  protected PickupAddressViewModel mViewModel;

  protected PickupAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout rootMotionLayout, ComposeView toolbarView, ComposeView infoBannerView,
      ComposeView summaryComposeView, ScrollView fieldsScrollView,
      ComposeView suggestionComposeView, ComposeView contentComposeView,
      ComposeView mapComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootMotionLayout = rootMotionLayout;
    this.toolbarView = toolbarView;
    this.infoBannerView = infoBannerView;
    this.summaryComposeView = summaryComposeView;
    this.fieldsScrollView = fieldsScrollView;
    this.suggestionComposeView = suggestionComposeView;
    this.contentComposeView = contentComposeView;
    this.mapComposeView = mapComposeView;
  }

  public abstract void setViewModel(@Nullable PickupAddressViewModel viewModel);

  @Nullable
  public PickupAddressViewModel getViewModel() {
    return mViewModel;
  }
}
