package com.google.android.libraries.navigation.internal.yy;

final class au_2 implements com.google.android.libraries.navigation.internal.ado.bq_2 {
  static final com.google.android.libraries.navigation.internal.ado.bq_2 a = new au_2();

  private au_2() {}

  // Accepts numbers that map to a known value.
  @Override
  public final boolean a(int number) {
    return av_2.a(number) != 0;
  }
}
