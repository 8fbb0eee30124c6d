/*
 * Three int constants 1, 2 and 4, each a distinct power of two. values$ar$edu$e5f97cc1_0 builds a
 * new array of them on every call, so one caller editing its result cannot change another caller's
 * copy.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class fa_2 {
  public static final int c;
  public static final int a;
  public static final int b;
  private static final int[] d;
  static {
    a = 1;
    b = 2;
    c = 4;
    d = new int[] {
        fa_2.a, fa_2.b, fa_2.c
    };
  }

  public static int[] values$ar$edu$e5f97cc1_0() {
    return new int[] {
        fa_2.a, fa_2.b, fa_2.c
      };
  }
}
