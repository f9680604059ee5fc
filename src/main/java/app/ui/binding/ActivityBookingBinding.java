/*
 * Binds the booking screen layout by mapping its views into fixed array slots and handing them,
 * cast to their widget types, to BookingBaseBinding. The layout has no variables or observed
 * fields, so the dirty flags only track whether a first pass is pending. The constructor calls
 * invalidateAll, which sets a flag and requests a rebind, and executeBindings then clears that
 * flag. The bottom sheet and map hooks are empty here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;
import com.google.android.gms.maps.MapView;

public final class ActivityBookingBinding extends BookingBaseBinding  {
  /**
   * Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is the root
   * and needs no entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mapview, 1);
    sViewsWithIds.put(R.id.activity_booking_pickup_pin, 2);
    sViewsWithIds.put(R.id.activity_booking_pickup_marker, 3);
    sViewsWithIds.put(R.id.activity_booking_destination_marker, 4);
    sViewsWithIds.put(R.id.activity_booking_via_markers, 5);
    sViewsWithIds.put(R.id.activity_booking_top_elements, 6);
    sViewsWithIds.put(R.id.activity_booking_menu_btn, 7);
    sViewsWithIds.put(R.id.activity_booking_back_btn, 8);
    sViewsWithIds.put(R.id.activity_booking_pairing_btn, 9);
    sViewsWithIds.put(R.id.activity_booking_bottom_sheet, 10);
    sViewsWithIds.put(R.id.activity_booking_bottom_sheet_drag_handle, 11);
    sViewsWithIds.put(R.id.activity_booking_nav_host, 12);
    sViewsWithIds.put(R.id.activity_booking_bottom_sheet_anchors, 13);
    sViewsWithIds.put(R.id.activity_booking_delivery_btn, 14);
    sViewsWithIds.put(R.id.activity_booking_new_booking_btn, 15);
    sViewsWithIds.put(R.id.activity_booking_location_btn, 16);
    sViewsWithIds.put(R.id.activity_booking_bottom_sheet_guideline, 17);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass can run.
   */
  public long mDirtyFlags = -1L;

  public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
    // Eighteen slots: the root at index 0 plus the seventeen ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ActivityBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the base constructor's parameter order, not slot order; for example slot 8
    // becomes backButton and slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, (ComposeView) bindings[8], (FrameLayout) bindings[10],
        (ConstraintLayout) bindings[13], (FrameLayout) bindings[11], (CoordinatorLayout) bindings[0],
        (ComposeView) bindings[14], (FrameLayout) bindings[4], (ComposeView) bindings[16],
        (ComposeView) bindings[7], (ComposeView) bindings[15], (ComposeView) bindings[9],
        (FrameLayout) bindings[3], (ComposeView) bindings[2], (ConstraintLayout) bindings[6],
        (LinearLayout) bindings[5], (MapView) bindings[1]);
    // Clears the root layout's tag once the views have been mapped.
    rootLayout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be looked up from that
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
        // Nothing is bound, so a pass only clears the pending flag, under the same lock the other
        // flag methods use.
        mDirtyFlags = 0L;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any nonzero value makes hasPendingBindings return true until the next executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  /**
   * The layout declares no variable ids, so no variable is taken here.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returning false reports that the variable was not consumed.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change notice can mark this binding dirty.
    return false;
  }
  /**
   * Both hooks are empty overrides of the abstract methods in BookingBaseBinding.
   */
  @Override
  public final void setupBottomSheet() {}
  @Override
  public final void setupMapView() {}
}
