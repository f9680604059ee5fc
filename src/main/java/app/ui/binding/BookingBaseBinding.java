/*
 * Holds the booking screen's views as public final fields so activity code can reach them without
 * lookups. A subclass maps the layout and passes each view, already cast, through the single
 * constructor, which stores them and registers zero observed fields with ViewDataBinding. Setting
 * up the bottom sheet and the map view is left to two abstract hooks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class BookingBaseBinding extends ViewDataBinding {
  public final ComposeView backButton;

  public final FrameLayout bottomSheet;

  public final ConstraintLayout bottomSheetAnchors;

  public final FrameLayout bottomSheetDragHandle;

  /**
   * The layout's root; ActivityBookingBinding passes slot 0 of its bindings array here.
   */
  public final CoordinatorLayout rootLayout;

  public final ComposeView deliveryButton;

  public final FrameLayout destinationMarker;

  public final ComposeView locationButton;

  /**
   * The map widget; ActivityBookingBinding passes slot 1 here.
   */
  public final MapView mapView;

  public final ComposeView menuButton;

  public final ComposeView newBookingButton;

  public final ComposeView pairingButton;

  public final FrameLayout pickupMarker;

  public final ComposeView pickupPin;

  public final ConstraintLayout topElements;

  public final LinearLayout viaMarkers;

  /**
   * Arguments are matched by position, so a subclass must pass the views in exactly this order;
   * swapping two of the same type, such as two ComposeViews, still compiles but wires the wrong
   * view to the field.
   */
  public BookingBaseBinding(Object _bindingComponent, View _root,
      ComposeView backButton, FrameLayout bottomSheet, ConstraintLayout bottomSheetAnchors,
      FrameLayout bottomSheetDragHandle, CoordinatorLayout rootLayout, ComposeView deliveryButton,
      FrameLayout destinationMarker, ComposeView locationButton, ComposeView menuButton,
      ComposeView newBookingButton, ComposeView pairingButton, FrameLayout pickupMarker,
      ComposeView pickupPin, ConstraintLayout topElements, LinearLayout viaMarkers,
      MapView mapView) {
    // The third argument is the number of observed fields, zero here.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.bottomSheetAnchors = bottomSheetAnchors;
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.rootLayout = rootLayout;
    this.deliveryButton = deliveryButton;
    this.destinationMarker = destinationMarker;
    this.locationButton = locationButton;
    this.menuButton = menuButton;
    this.newBookingButton = newBookingButton;
    this.pairingButton = pairingButton;
    this.pickupMarker = pickupMarker;
    this.pickupPin = pickupPin;
    this.topElements = topElements;
    this.viaMarkers = viaMarkers;
    this.mapView = mapView;
  }

  /**
   * ActivityBookingBinding implements this hook and the one below as empty methods.
   */
  public abstract void setupBottomSheet();

  public abstract void setupMapView();
}
