package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.booking.address.AddressViewModel;

/**
 * Base binding of the address search layout (fragment_address): the toolbar and address-field
 * Compose hosts, and the scroll view holding the address list's Compose host, bound to the
 * address view model.
 */
public abstract class FragmentAddressBinding extends ViewDataBinding {
  public final ComposeView toolbarComposeView;
  public final ComposeView addressFieldsComposeView;
  public final ScrollView addressListScrollView;
  public final ComposeView addressListComposeView;

  @Nullable
  protected AddressViewModel mViewModel;

  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView toolbarComposeView, ComposeView addressFieldsComposeView,
      ScrollView addressListScrollView, ComposeView addressListComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarComposeView = toolbarComposeView;
    this.addressFieldsComposeView = addressFieldsComposeView;
    this.addressListScrollView = addressListScrollView;
    this.addressListComposeView = addressListComposeView;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }
}
