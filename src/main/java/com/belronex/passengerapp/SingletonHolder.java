/*
 * Holds the application component and nothing else.
 */
package com.belronex.passengerapp;

public final class SingletonHolder {
  public final ApplicationComponent appComponent;
  
  public SingletonHolder(ApplicationComponent appComponent) {
    this.appComponent = appComponent;
  }
}
