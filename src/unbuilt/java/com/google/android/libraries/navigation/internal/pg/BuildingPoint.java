/*
 * Pairs a building with an e_2 point; equality and hashing compare both, the point through
 * getPoint. The mutable cachedValue starts null and takes no part in either.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.geo.mapcore.api.model.ap_2;
import com.google.android.libraries.geo.mapcore.api.model.e_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.yg.an_2;

import java.util.Arrays;

public final class BuildingPoint {
  public final Building building;
  public final e_2 point;
  public z_2 cachedValue;
  /**
   * EMPTY has a null building and an ap_2 point built from two new z_2 values; its toString prints
   * "null - " and then the point's a() result.
   */
  public static final BuildingPoint EMPTY = new BuildingPoint(null, new ap_2(new z_2(), new z_2()));

  public BuildingPoint(Building b, e_2 pt) {
    building = b;
    point = pt;
    cachedValue = null;
  }

  public final e_2 getPoint() {
	 return point;
  }

  public final boolean equals(Object other) {
	  if (!(other instanceof BuildingPoint)) {
		  return false;
	  }
      
	  if (this == other) {
        return true;
	  }
	  
	  BuildingPoint that = (BuildingPoint) other;
	  boolean equals = an_2.a(building, that.building) && an_2.a(getPoint(), that.getPoint());	  
	  return equals;
  }

  public final int hashCode() {
      return Arrays.hashCode(new Object[] {building, getPoint()});
  }

  public final String toString() {
	  return String.format("%s - %s", building, point.a());
  }
}
