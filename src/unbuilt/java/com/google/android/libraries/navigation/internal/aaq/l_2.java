/*
 * Mutable holder of an o_2 plus five public values, each null until a caller sets it.
 */
package com.google.android.libraries.navigation.internal.aaq;

final class l_2 {
  public com.google.android.libraries.navigation.internal.pa.j_2 b;
  public String c;
  public Integer d;
  public Boolean e;
  public Boolean f;
  public final o_2 a;

  public l_2(o_2 serviceComponent) {
    this.a = serviceComponent;
  }
}
