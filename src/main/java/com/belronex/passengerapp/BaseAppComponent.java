/*
 * Abstract type that gathers, in one class, the fragment-level injector interfaces and the
 * fragment entry point of HiltViewModelFactory, so one component object can be cast to any of
 * them. FragmentInjector, which BaseHiltFragment casts its generated component to, is among them.
 * GeneratedComponent marks the type as something a component manager's generatedComponent() can
 * return.
 */
package com.belronex.passengerapp;

import account.AccountDeletionInjector;
import account.AccountDetailsInjector;
import account.AccountInjector;
import account.AccountSecurityInjector;
import app.factory2.AddCardFlowAddCardInjector;
import address.AddressInjector;
import address.AddressSearchInjector;
import app.address.prebooking.DestinationAddressInjector;
import app.address.prebooking.PickupAddressInjector;
import app.address.prebooking.ViaAddressInjector;
import app.booking.addresssearch.DeliveryDestinationFragmentInjector;
import app.booking.addresssearch.DeliveryPickupFragmentInjector;
import app.booking.addresssearch.PrebookingDestinationFragmentInjector;
import app.booking.addresssearch.PrebookingPickupFragmentInjector;
import app.booking.addresssearch.PrebookingViaFragmentInjector;
import paymentauthorization.BookingPaymentAuthorizationInjector;
import bookingdetails.DriverDetailsFragmentInjector;
import bookingdetails.DriverDetailsSheetInjector;
import bookingdetails.EmailInjector;
import app.booking.ui.OfferPaymentInjector;
import app.rating2.BookingRatingComponent;
import app.injection.payments.CreditCardActionsSheetInjector;
import codevalidation.CodeEntryInjector;
import codevalidation.CodeValidationInjector;
import couponlist.CouponListInjector;
import coupons.CouponInjector;
import customfields.CustomFieldDialogInjector;
import paymentauthorization.DeliveryPaymentAuthorizationInjector;
import app.delivery.schedule.DeliveryDateSheetInjector;
import app.delivery2.DeliveryOrderInjector;
import app.factory2.EditCardFlowEditCardInjector;
import app.favourites2.FavouriteActionsComponent;
import app.favourites.AddFavouriteAddressInjector;
import app.favourites.AddFavouriteConfirmInjector;
import app.favourites.ManageFavouritesConfirmInjector;
import favouritesedit.FavouritesEditInjector;
import favouriteslist.FavouritesListInjector;
import app.favourites.ManageFavouritesAddressInjector;
import feedetails.FeeDetailsInjector;
import fees.FeesInjector;
import caltarix.OfferCaltaRixInjector;
import help.HelpInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.rides.tabs.HistoryListInjector;
import app.prebooking.RenvoNixInjector;
import app.prebooking.FavouriteInjector;
import languages.LanguagesInjector;
import lists.ListInjector;
import app.factory2.ManagePaymentMethodsAddCardInjector;
import app.factory2.ManagePaymentMethodsEditCardInjector;
import map.MapInjector;
import injection.notes.NotesDialogInjector;
import app.injection.payments.OfferCreditCardActionsInjector;
import offers.OfferInjector;
import onboarding.OnboardingInjector2;
import pairing2.PairingAuthorizationInjector;
import app.injection.payments.PairingCreditCardActionsInjector;
import pairinginfo.ZalveRaInjector;
import app.analytics3.PairingPaymentFragmentInjector;
import app.fragment.FragmentInjector;
import paymentmethodlist.PaymentCardActionsInjector;
import paymentmethodlist.PaymentMethodsInjector;
import paymentmethodlist.PrebookInjector;
import paymentsummary.PaymentSummaryInjector;
import app.pairing.PairingFinalizationComponent;
import paymentui.PaymentInjector;
import paymentui.PaymentUiInjector;
import pendingride.PendingRideInjector;
import pickupsupport.PickupSupportInjector;
import prebook.PrebookConfirmInjector;
import prebook.PrebookEditInjector;
import prebookingoptions.PrebookingThreeInjector;
import app.prebooking2.PrebookingPaymentInjector;
import prebookingstate.PrebookingStateInjector;
import prebooksummary.PrebookSummaryInjector;
import prebooksummary.PrebookingInjector;
import profile.LaunchInjector;
import profile.LaunchSplashInjector;
import profile.PairingAuthorizationInjector2;
import profile.PairingInjector;
import profile.UserProfileInjector;
import promotions.PromotionsInjector;
import app.rating2.BookingPlayStoreRatingComponent;
import app.rating2.ElnoViaRatingComponent;
import receipts.ReceiptInjector;
import rides.RideInjector;
import app.elnovia.calling.ElnoViaCallBottomSheetInjector;
import ridetrackingstate.ElnoViaStateInjector;
import search.SearchInjector;
import app.factory.SettingsInjector;
import status.StatusScreenInjector;
import tipping.TipConfirmationInjector;
import tipping.TipSelectionInjector;
import vehicles.CardInjector;
import vehicles.VehicleListInjector;
import viewmodel.HiltViewModelFactory;
import waitingconfirmation.NotificationInjector;
import app.tip.TipPostTripComponent;
import waitingconfirmation.WaitingConfirmationDialogInjector;
import waitingconfirmation.WaitingConfirmationInjector;
import webview.WebViewInjector;

/**
 * The list covers injectors for address search, favourites, payment cards, prebooking, rating,
 * tipping, account and other screens. Adding an interface here makes every concrete subclass
 * implement its inject method; removing one makes any cast of the component to that interface
 * throw ClassCastException at runtime.
 */
public abstract class BaseAppComponent implements DestinationAddressInjector, PickupAddressInjector,
    ViaAddressInjector, AddressInjector, AddressSearchInjector,
    DeliveryDestinationFragmentInjector, DeliveryPickupFragmentInjector,
    PrebookingDestinationFragmentInjector, PrebookingPickupFragmentInjector,
    PrebookingViaFragmentInjector, OfferPaymentInjector,
    DriverDetailsFragmentInjector, DriverDetailsSheetInjector,
    EmailInjector, RenvoNixInjector,
    FavouriteInjector, AddFavouriteAddressInjector, AddFavouriteConfirmInjector,
    ManageFavouritesAddressInjector, ManageFavouritesConfirmInjector, FavouritesEditInjector,
    FavouritesListInjector, FavouriteActionsComponent, FeesInjector, FeeDetailsInjector,
    AddCardFlowAddCardInjector, EditCardFlowEditCardInjector, ManagePaymentMethodsAddCardInjector,
    ManagePaymentMethodsEditCardInjector, CreditCardActionsSheetInjector,
    OfferCreditCardActionsInjector, PairingCreditCardActionsInjector, CouponListInjector,
    DeliveryDateSheetInjector, DeliveryOrderInjector, DeliveryPaymentAuthorizationInjector,
    PairingPaymentFragmentInjector, BookingPaymentAuthorizationInjector, VehicleListInjector,
    CardInjector, PaymentUiInjector, PaymentInjector, PairingFinalizationComponent,
    PairingAuthorizationInjector, ZalveRaInjector, PaymentMethodsInjector,
    PaymentCardActionsInjector, PrebookInjector,PrebookEditInjector, PrebookConfirmInjector,
    PrebookSummaryInjector, PrebookingInjector, PrebookingStateInjector, PrebookingPaymentInjector,
    PrebookingThreeInjector, BookingRatingComponent, BookingPlayStoreRatingComponent,
    ElnoViaRatingComponent, PickupSupportInjector, FragmentInjector,
    ElnoViaStateInjector, ElnoViaCallBottomSheetInjector, PendingRideInjector,
    HistoryListInjector, TipPostTripComponent, WaitingConfirmationInjector,
    WaitingConfirmationDialogInjector, NotificationInjector, OfferInjector, CouponInjector,
    OfferCaltaRixInjector, CustomFieldDialogInjector, LanguagesInjector,
    UserProfileInjector, PairingInjector, PairingAuthorizationInjector2, LaunchInjector,
    LaunchSplashInjector, CodeValidationInjector, CodeEntryInjector, StatusScreenInjector,
    ListInjector , NotesDialogInjector, OnboardingInjector2, RideInjector,
    SettingsInjector, AccountInjector, AccountDeletionInjector, AccountDetailsInjector,
    AccountSecurityInjector, HelpInjector, MapInjector, PaymentSummaryInjector,
    PromotionsInjector, ReceiptInjector, SearchInjector, TipSelectionInjector,
    TipConfirmationInjector, WebViewInjector, HiltViewModelFactory.FragmentEntryPoint,
    GeneratedComponent {}
