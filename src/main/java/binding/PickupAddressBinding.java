package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.PickupAddressBaseBinding;
import com.apcurium.MK.ACTaxi.R;
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressViewModel;

/**
 * Binding of fragment_pickup_address: the motion layout root, its toolbar, info banner and
 * summary Compose hosts, and the scroll view with the suggestion, content and map Compose hosts.
 * The views read nothing from the view model in the layout (the fragment sets their content), so
 * setting it only keeps it.
 */
public final class PickupAddressBinding extends PickupAddressBaseBinding {
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_view, 1);
    sViewsWithIds.put(R.id.info_banner_view, 2);
    sViewsWithIds.put(R.id.summary_compose_view, 3);
    sViewsWithIds.put(R.id.fields_scroll_view, 4);
    sViewsWithIds.put(R.id.suggestion_compose_view, 5);
    sViewsWithIds.put(R.id.content_compose_view, 6);
    sViewsWithIds.put(R.id.map_compose_view, 7);
  }

  private long mDirtyFlags = -1L;

  public PickupAddressBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 and the seven id'd views at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private PickupAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MotionLayout) bindings[0], (ComposeView) bindings[1],
        (ComposeView) bindings[2], (ComposeView) bindings[3], (ScrollView) bindings[4],
        (ComposeView) bindings[5], (ComposeView) bindings[6], (ComposeView) bindings[7]);
    rootMotionLayout.setTag(null);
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
      setViewModel((PickupAddressViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PickupAddressViewModel viewModel) {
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
