/*
 * Implements hq.c_2 with no state and no members of its own.
 */
package com.google.android.libraries.navigation.internal.hp;

public class a_2 implements com.google.android.libraries.navigation.internal.hq.c_2 {
  public a_2() {}
}
