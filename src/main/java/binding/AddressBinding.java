package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import app.booking.address.AddressViewModel;
import app.ui.binding.FragmentAddressBinding;
import com.apcurium.MK.ACTaxi.R;

/**
 * Binding of fragment_address: the linear layout root with the toolbar and address-field Compose
 * hosts and the scroll view around the address list's Compose host. The views read nothing from
 * the view model in the layout (the fragment sets their content), so setting it only keeps it.
 */
public final class AddressBinding extends FragmentAddressBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_compose_view, 1);
    sViewsWithIds.put(R.id.address_fields_compose_view, 2);
    sViewsWithIds.put(R.id.address_list_scroll_view, 3);
    sViewsWithIds.put(R.id.address_list_compose_view, 4);
  }

  private long mDirtyFlags = -1L;

  public AddressBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four id'd views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ComposeView) bindings[1], (ComposeView) bindings[2],
        (ScrollView) bindings[3], (ComposeView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * The layout's one variable is the view model, id 2 (as the generic error binding numbers it).
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 2) {
      setViewModel((AddressViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AddressViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
