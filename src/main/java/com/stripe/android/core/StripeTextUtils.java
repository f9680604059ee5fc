/*
 * Static string and map helpers that append to a StringBuilder the caller owns.
 */
package com.stripe.android.core;

import collection.ItemCollection;

import format.TimeFormatter;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class StripeTextUtils {
  /**
   * With "id" already in builder, baseId 12 and ".png" give "id12.png".
   */
  public static String a(StringBuilder builder, int baseId, String extension) {
    builder.append(baseId);
    builder.append(extension);
    return builder.toString();
  }

  public static void e(long time, StringBuilder builder, String extension) {
    builder.append((Object) TimeFormatter.format(time));
    builder.append(extension);
  }

  /**
   * Wraps map as the single value under key in a new map.
   */
  public static Map c(String key, Map map) {
    return MapsKt.mapOf(new Pair<>(key, map));
  }

  /**
   * Always throws NullPointerException through throw null.
   */
  public static void d() {
    throw null;
  }

  public static String b(ItemCollection collection, StringBuilder builder) {
    builder.append(collection.size());
    return builder.toString();
  }
}
