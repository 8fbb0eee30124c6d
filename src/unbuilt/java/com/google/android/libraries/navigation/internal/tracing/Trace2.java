/*
 * Offers a static begin method that takes an int and does nothing.
 */
package com.google.android.libraries.navigation.internal.tracing;

public final class Trace2 {

  public static void begin(int resId) {
  }

}
