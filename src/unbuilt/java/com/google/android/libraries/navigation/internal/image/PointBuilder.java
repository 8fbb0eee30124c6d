/*
 * Builder for Point2, seeded with Point2.DEFAULT_INSTANCE; Point2's operation code 5 returns a new
 * one.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class PointBuilder extends bd_2 implements db_2 {

  public PointBuilder() {
    super(Point2.DEFAULT_INSTANCE);
  }
}
