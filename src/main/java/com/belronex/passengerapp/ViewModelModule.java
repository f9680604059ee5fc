/*
 * View-model module whose provider map has a single entry: the fully qualified class name of
 * PaymentPickerDialogViewModel mapped to a provider that builds it from application-component
 * bindings.
 */
package com.belronex.passengerapp;

import androidx.lifecycle.ViewModel;

import com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class ViewModelModule extends BaseViewModelModule {
  public PaymentPickerViewModelProvider viewModelProvider;
  
  public ViewModelModule(
      ApplicationComponent appComponent,
      final ActivityRetainedComponent activityRetainedComponent) {
    viewModelProvider = new PaymentPickerViewModelProvider<>(appComponent);
  }

  @Override
  public final Map<String, Provider<ViewModel>> getViewModelProviders() {
    // The key is the class name written as a string, so moving or renaming the view model class
    // without updating it breaks the match between key and class.
    return Collections.singletonMap(
        "com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel",
        viewModelProvider);
  }

  public static final class PaymentPickerViewModelProvider<T> implements Provider<T> {
    public final ApplicationComponent appComponent;
    
    public PaymentPickerViewModelProvider(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new PaymentPickerDialogViewModel(ApplicationComponentBindingsKt.createFetchPaymentMethodsUseCase(ApplicationComponent.Companion, appComponent),
          appComponent.createContextWrapper(), appComponent.getUiStateProvider().get());
    }
  }
}
