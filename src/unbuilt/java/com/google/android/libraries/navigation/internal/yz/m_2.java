package com.google.android.libraries.navigation.internal.yz;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class m_2 implements bq_2 {
  static final bq_2 a = new m_2();

  private m_2() {
  }

  // Accepts a value when n_2 maps it to a known entry.
  @Override
  public final boolean a(int value) {
    return n_2.a(value) != 0;
  }
}
