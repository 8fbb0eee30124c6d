/*
 * Holds one shared sq.e_2 factory in a static constant.
 */
package com.google.android.libraries.navigation.internal.sq;

public final class d_2 {
  public static final e_2 a = new e_2();
}
