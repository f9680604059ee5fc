/*
 * Static helpers for building strings and turning small integer codes into names, plus three
 * callbacks: a Sentry options configurator, a current-time source and a cursor step function. The
 * integer helpers share codes 1 to 3 but differ on unknown input: toConnectionStatusString throws,
 * while addressModeName and connectionStateName return the text "null".
 */
package com.belronex.passengerapp;

import android.database.Cursor;
import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.transport.ICurrentDateProvider;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import persistence.EventStore;

import app.inject2.SingleLazyProvider;

public final class PassengerAppHelpers implements EventStore.Function, ICurrentDateProvider,
    Sentry.OptionsConfiguration {
  /**
   * Returns the whole builder content, so earlier text is included: with "a=" already present, key
   * "b" and ';' give "a=b;".
   */
  public static String appendWithChar(StringBuilder builder, String key, char ch) {
    builder.append(key);
    builder.append(ch);
    return builder.toString();
  }

  public static String toConnectionStatusString(int networkStatus) {
    // Codes 1, 2 and 3 give connected, not_connected and maybe; any other code reaches throw null,
    // which throws NullPointerException.
    if (networkStatus == NETWORK_STATUS_CONNECTED) {
      return "connected";
    } else if (networkStatus == NETWORK_STATUS_NOT_CONNECTED) {
      return "not_connected";
    }else if (networkStatus == NETWORK_STATUS_MAYBE) {
      return "maybe";
    } else {
      throw null;
    }
  }

  @Override public void configure(SentryOptions options) {
    // The cast requires options to be SentryAndroidOptions, or ClassCastException is thrown.
    SentryAndroidOptions androidOptions = (SentryAndroidOptions) options;
    io.sentry.android.core.CurrentActivityHolder instance = io.sentry.android.core.CurrentActivityHolder.getInstance();
  }

  public static Provider providerOf(ApplicationComponent component, int value) {
    return SingleLazyProvider.singleton(new ApplicationComponent.ComponentProvider<>(component, value));
  }

  public static final int NETWORK_STATUS_CONNECTED = 1;
  public static final int NETWORK_STATUS_NOT_CONNECTED = 2;
  public static final int NETWORK_STATUS_MAYBE = 3;

  /**
   * Moves the cursor one row forward and returns Boolean true if it landed on a row, false once
   * past the last one.
   */
  @Override public Object apply(Object value) {
    Cursor c = (Cursor) value;
    return c.moveToNext();
  }

  /**
   * Milliseconds since boot, not wall-clock time, so deep sleep is excluded and the value only
   * suits measuring intervals.
   */
  @Override public long getCurrentTimeMillis() {
    int flag = android.os.Build.VERSION.SDK_INT;
	return SystemClock.uptimeMillis();
  }

  public static StringBuilder addAlgorithmAndBuilder(ConfigurableProvider provider, String name,
      String className, String idOfMoved) {
    provider.addAlgorithm(name, className);
    StringBuilder sb = new StringBuilder(idOfMoved);
    return sb;
  }

  /**
   * Codes 1, 2 and 3 give ADDRESS, ADD_PRESET and ADD_CUSTOM; any other value gives the
   * four-letter string "null", not a null reference.
   */
  public static String addressModeName(int mode) {
    if (mode == 1) {
      return "ADDRESS";
    }
    if (mode == 2) {
      return "ADD_PRESET";
    }
    if (mode == 3) {
      return "ADD_CUSTOM";
    }
    return "null";
  }
  /**
   * Uses the NETWORK_STATUS codes but returns upper-case names, and "null" for unknown values
   * where toConnectionStatusString throws.
   */
  public static String connectionStateName(int state) {
    if (state == 1) {
      return "CONNECTED";
    }
    if (state == 2) {
      return "NOT_CONNECTED";
    }
    if (state == 3) {
      return "MAYBE";
    }
    return "null";
  }
}
