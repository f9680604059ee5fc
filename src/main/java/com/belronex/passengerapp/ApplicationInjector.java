/*
 * Entry point through which the application component injects PassengerAppApplication.
 */
package com.belronex.passengerapp;

public interface ApplicationInjector {
  void injectApplication(PassengerAppApplication application);
}
