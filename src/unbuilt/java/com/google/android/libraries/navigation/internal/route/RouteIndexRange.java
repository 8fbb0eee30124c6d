/*
 * Declares four abstract int accessors that a subclass must supply: start index, end index, count
 * and stride.
 */
package com.google.android.libraries.navigation.internal.route;

public abstract class RouteIndexRange {
  public abstract int getStartIndex();

  public abstract int getEndIndex();

  public abstract int getCount();

  public abstract int getStride();
}
