/*
 * Plain mutable record: callers read and write the public flags, the four edge coordinates and the
 * owner directly.
 */
package com.google.android.libraries.navigation.internal.viewport2;

public final class ViewportState {

  public int flags;
  public int top;
  public int bottom;
  public int left;
  public int right;
  public Placeholder owner;

  @Override
  public String toString() {
    throw null;
  }
}
