package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.acl.b_2;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Exposes the elements of a {@link b_2} as a read-only list. */
final class ElementList<X> extends AbstractList<X> implements RandomAccess {
  private final b_2<X> source;

  public ElementList(b_2<X> source) {
    this.source = source;
  }

  @Override
  public X get(int index) {
    return source.e(index);
  }

  @Override
  public int size() {
    return source.a();
  }
}
