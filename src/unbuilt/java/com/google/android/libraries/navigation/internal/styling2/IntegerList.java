package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.acl.b_2;
import com.google.android.libraries.navigation.internal.ado.ce_2;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Exposes the integer values of a {@link b_2} as a read-only list, with -1 for entries whose
 * lookup throws {@link ce_2}.
 */
final class IntegerList<X> extends AbstractList<Integer> implements RandomAccess {
  private final b_2<X> source;

  public IntegerList(b_2<X> source) {
    this.source = source;
  }

  @Override
  public Integer get(int index) {
    try {
      return source.f(index).b;
    } catch (ce_2 e) {
      return -1;
    }
  }

  @Override
  public int size() {
    return source.d();
  }
}
