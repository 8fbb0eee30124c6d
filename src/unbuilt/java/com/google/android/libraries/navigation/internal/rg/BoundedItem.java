package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;

/**
 * An item described by a map point and a count.
 * */
public abstract class BoundedItem {


  /** Returns the map point of the item. */
  public abstract MapPoint getBounds();

  /** Returns the count of the item. */
  public abstract int getCount();
}
