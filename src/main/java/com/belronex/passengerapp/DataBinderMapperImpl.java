/*
 * Maps this app's data-binding layouts to their binding classes through two tables.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local constant from 1 to 28, which
 * getDataBinder switches on. LayoutIdMap turns a root view tag back into the R.layout id for
 * getLayoutId. A single-view request succeeds only when the view's tag is non-null and equals the
 * one tag listed for that layout; otherwise it throws, and layouts outside the table give null.
 * Binding-resource names come from BrIdNames, and the base-adapters and core mappers are listed as
 * dependencies.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.AddCardFlowBinding;
import binding.AddFavouriteFlowBinding;
import app.ui.binding.ActivityBookingBinding;
import app.ui.binding.EditCardFlowBinding;
import app.ui.binding.HistoryBinding;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ManageFavouritesFlowBinding;
import binding.ManagePaymentMethodsFlowBinding;
import binding.OnboardingBinding;
import app.ui.binding.ProfileNavHostBinding;
import app.ui.binding.FragmentOnlyBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.TipsNavHostBinding;
import binding.AddressBinding;
import binding.AssigningDriverBinding;
import app.ui.binding.ConfirmFavouriteBinding;
import app.ui.binding.DriverDetailsBinding;
import app.ui.binding.DriverNotFoundBinding;
import app.ui.binding.OfferBinding;
import app.ui.binding.PaymentAuthConfirmationBinding;
import binding.PendingRideTrackingBinding;
import binding.PickupAddressBinding;
import app.ui.binding.ComposeOnlyBinding;
import app.ui.binding.TipPostTripBinding;
import app.ui.binding.WaitingConfirmationBinding;
import app.ui.binding.GenericErrorBinding;
import binding.AddressListEmptyBinding;
import binding.EmptyBinding;

import com.apcurium.MK.ACTaxi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1 because the lookup returns 0 for an unknown id, so 0 means
   * "not one of this module's layouts". Each value is the key of exactly one case in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYADDCARDFLOW = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYBOOKING = 3;

  private static final int LAYOUT_ACTIVITYEDITCARDFLOW = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 7;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYPROFILE = 10;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 11;

  private static final int LAYOUT_ACTIVITYSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYTIPS = 13;

  /**
   * The fragment and plain-layout constants continue the same sequence from 14 to 28, with no gaps
   * or repeats; a repeated value would make the switch fail to compile.
   */
  private static final int LAYOUT_FRAGMENTADDRESS = 14;

  private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 15;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 16;

  private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 17;

  private static final int LAYOUT_FRAGMENTDRIVERNOTFOUND = 18;

  private static final int LAYOUT_FRAGMENTOFFER = 19;

  private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 21;

  private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 22;

  private static final int LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION = 23;

  private static final int LAYOUT_FRAGMENTTIPPOSTTRIP = 24;

  private static final int LAYOUT_FRAGMENTWAITINGCONFIRMATION = 25;

  private static final int LAYOUT_GENERICERROR = 26;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 27;

  /**
   * 28 is the last constant and matches the capacity given to both the lookup and LayoutIdMap.
   */
  private static final int LAYOUT_LAYOUTEMPTY = 28;

  /**
   * Keys are R.layout ids and values are the local constants; the capacity 28 equals the number of
   * puts in the static block. The field is declared before that block, so it already exists when
   * the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one R.layout id with its local constant; for example
    // R.layout.activity_booking maps to 3, which later selects the ActivityBookingBinding case. A
    // layout added here also needs a case in getDataBinder and a tag in LayoutIdMap. Without a
    // case it falls through the switch to null; without a tag, getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_add_card_flow, LAYOUT_ACTIVITYADDCARDFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_booking, LAYOUT_ACTIVITYBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_edit_card_flow, LAYOUT_ACTIVITYEDITCARDFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_assigning_driver, LAYOUT_FRAGMENTASSIGNINGDRIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_driver_details, LAYOUT_FRAGMENTDRIVERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_driver_not_found, LAYOUT_FRAGMENTDRIVERNOTFOUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_payment_authorization_confirmation, LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_pending_ride_tracking, LAYOUT_FRAGMENTPENDINGRIDETRACKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_pickup_address, LAYOUT_FRAGMENTPICKUPADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_prebooking_authorization, LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_tip_post_trip, LAYOUT_FRAGMENTTIPPOSTTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.fragment_waiting_confirmation, LAYOUT_FRAGMENTWAITINGCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.generic_error, LAYOUT_GENERICERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
        // The last entry, layout_empty, takes 28.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.apcurium.MK.ACTaxi.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added below. New instances are built on each call, and the
    // second one is the mapper from com.belronex.core.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 are stored; any other id gives null.
    String localizedName = BrIdNames.brIds.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Check for a tag if we're getting a layout which requires one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value above 0 means the layout is in this module's table. For any other id the switch is
    // skipped and the method returns null at the end.
    if (localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown layout on an untagged view returns
      // null instead of throwing.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a new binding or throws, so for a layout in the table no
      // path reaches the final null.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCARDFLOW: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the throw below.
          if ("layout/activity_add_card_flow_0".equals(tag)) {
            return new AddCardFlowBinding(bindingComponent, view);
          }
          // A mismatched tag is reported with its received value; for example, a view carrying
          // another layout's tag string lands here.
          throw new IllegalArgumentException("The tag for activity_add_card_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
          if ("layout/activity_add_favourite_flow_0".equals(tag)) {
            return new AddFavouriteFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_favourite_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKING: {
          if ("layout/activity_booking_0".equals(tag)) {
            // Worked example: layoutId R.layout.activity_booking gives 3 from the lookup and
            // reaches this case. With the tag "layout/activity_booking_0", a new
            // ActivityBookingBinding over the view is returned.
            return new ActivityBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCARDFLOW: {
          if ("layout/activity_edit_card_flow_0".equals(tag)) {
            return new EditCardFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_card_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new HistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
          if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
            // This binding class is referenced by its full package, bindings, instead of through
            // an import.
            return new bindings.ActivityManageCouponsFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_coupons_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
          if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
            return new ManageFavouritesFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_favourites_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
          if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
            return new ManagePaymentMethodsFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_payment_methods_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new OnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            // The layout activity_profile is bound by ProfileNavHostBinding, whose name does not
            // follow the layout name, so renaming either one means changing this line.
            return new ProfileNavHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
          if ("layout/activity_questions_flow_0".equals(tag)) {
            // The layout activity_questions_flow is bound by FragmentOnlyBinding.
            return new FragmentOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            // The layout activity_settings is bound by FrameLayoutBinding.
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPS: {
          if ("layout/activity_tips_0".equals(tag)) {
            return new TipsNavHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new AddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSIGNINGDRIVER: {
          if ("layout/fragment_assigning_driver_0".equals(tag)) {
            return new AssigningDriverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
          if ("layout/fragment_confirm_favourite_0".equals(tag)) {
            return new ConfirmFavouriteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERDETAILS: {
          if ("layout/fragment_driver_details_0".equals(tag)) {
            return new DriverDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERNOTFOUND: {
          if ("layout/fragment_driver_not_found_0".equals(tag)) {
            return new DriverNotFoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_not_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFER: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new OfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTAUTHORIZATIONCONFIRMATION: {
          if ("layout/fragment_payment_authorization_confirmation_0".equals(tag)) {
            return new PaymentAuthConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_authorization_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGRIDETRACKING: {
          if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
            return new PendingRideTrackingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKUPADDRESS: {
          if ("layout/fragment_pickup_address_0".equals(tag)) {
            return new PickupAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREBOOKINGAUTHORIZATION: {
          if ("layout/fragment_prebooking_authorization_0".equals(tag)) {
            // The layout fragment_prebooking_authorization is bound by ComposeOnlyBinding.
            return new ComposeOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prebooking_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPPOSTTRIP: {
          if ("layout/fragment_tip_post_trip_0".equals(tag)) {
            return new TipPostTripBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tip_post_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAITINGCONFIRMATION: {
          if ("layout/fragment_waiting_confirmation_0".equals(tag)) {
            return new WaitingConfirmationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICERROR: {
          if ("layout/generic_error_0".equals(tag)) {
            return new GenericErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
          if ("layout/layout_address_list_empty_0".equals(tag)) {
            return new AddressListEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_address_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            // In the last case, layout_empty with the tag "layout/layout_empty_0" gets a new
            // EmptyBinding.
            return new EmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, that is, for a layout not in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings that getDataBinder accepts, so an accepted tag maps back
    // to its R.layout id, and an unknown tag gives 0. For example, "layout/fragment_offer_0" gives
    // R.layout.fragment_offer.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if (views == null || views.length == 0) {
      return null;
    }
    // Check for a tag if we're getting a layout which requires one.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for layouts in the table; a missing tag
    // throws. Otherwise the method returns null for every layout, so no binding is created from a
    // view array.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final class BrIdNames {
    /**
     * Capacity 4 matches the four ids put below.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(4);

    static {
      // Ids run from 0 to 3 in put order, and convertBrIdToString returns these names; for
      // example, 3 gives "viewModel".
      brIds.put(0, "_all");
      brIds.put(1, "menuViewModel");
      brIds.put(2, "state");
      brIds.put(3, "viewModel");
    }
  }

  public static final class LayoutIdMap {
    /**
     * Holds the same 28 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by layout
     * id. R here is the imported class, the same one the lookup names in full, so both tables use
     * the same resource ids.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(28);

    static {
      layoutIds.put("layout/activity_add_card_flow_0", R.layout.activity_add_card_flow);
      layoutIds.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
      layoutIds.put("layout/activity_booking_0", R.layout.activity_booking);
      layoutIds.put("layout/activity_edit_card_flow_0", R.layout.activity_edit_card_flow);
      layoutIds.put("layout/activity_history_0", R.layout.activity_history);
      layoutIds.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
      layoutIds.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
      layoutIds.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
      layoutIds.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      layoutIds.put("layout/activity_profile_0", R.layout.activity_profile);
      layoutIds.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
      layoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIds.put("layout/activity_tips_0", R.layout.activity_tips);
      layoutIds.put("layout/fragment_address_0", R.layout.fragment_address);
      layoutIds.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
      layoutIds.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
      layoutIds.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
      layoutIds.put("layout/fragment_driver_not_found_0", R.layout.fragment_driver_not_found);
      layoutIds.put("layout/fragment_offer_0", R.layout.fragment_offer);
      layoutIds.put("layout/fragment_payment_authorization_confirmation_0",
          R.layout.fragment_payment_authorization_confirmation);
      layoutIds.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
      layoutIds.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
      layoutIds.put("layout/fragment_prebooking_authorization_0", R.layout.fragment_prebooking_authorization);
      layoutIds.put("layout/fragment_tip_post_trip_0", R.layout.fragment_tip_post_trip);
      layoutIds.put("layout/fragment_waiting_confirmation_0", R.layout.fragment_waiting_confirmation);
      layoutIds.put("layout/generic_error_0", R.layout.generic_error);
      layoutIds.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
      layoutIds.put("layout/layout_empty_0", R.layout.layout_empty);
    }
  }
}
