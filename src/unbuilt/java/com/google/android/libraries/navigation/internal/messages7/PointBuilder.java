/*
 * Builder for Point2: its constructor passes Point2.DEFAULT_INSTANCE to the bd_2 superclass
 * constructor.
 */
package com.google.android.libraries.navigation.internal.messages7;

public final class PointBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
  public PointBuilder() {
    super(Point2.DEFAULT_INSTANCE);
  }
}
