/*
 * Holds a fixed description of a building: its position, its levels, the index of its current
 * level, a visibility flag, an info value and a parent building. getLevel passes the stored index
 * to getLevelAt, which returns null for any index outside the list, so callers must handle null.
 * Equality and hashing use every field but parent.
 */
package com.google.android.libraries.navigation.internal.pg;

import com.google.android.libraries.geo.mapcore.api.model.i_2;
import com.google.android.libraries.geo.mapcore.api.model.q_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.Arrays;

public final class Building {

	public final i_2 position;

	/**
	 * The levels of this building.
	 */
	public final er_2 levels;

	/**
	 * Index of the current level in levels. An index out of range means there is none.
	 */
	public final int levelIndex;

	public final boolean visible;

	public final q_2 info;

    public final Building parent;

    public Building(i_2 p, er_2 l, int i, boolean v, q_2 inf, Building prt) {
      position = p;
      levels = l;
      levelIndex = i;
      visible = v;
      info = inf;
      parent = prt;
    }

    public final Level2 getLevel() {
      return getLevelAt(levelIndex);
    }

    public final Level2 getLevelAt(int index) {
    	// The bound is the c field of levels, read through a cast to lr_2; with c of 3, index 2
    	// returns the last level, while 3 or -1 give null.
    	if (index < 0 || index >= ((lr_2) levels).c) {
    		return null;
    	}
    	return (Level2) levels.get(index);
    }

    public final String toString() {
      return "[Building: " + position.f() + "]";
    }

    public final boolean equals(Object that) {
      if (!(that instanceof Building)) {
        return false;
      }
      if (this == that) {
        return true;
      }
      Building other = (Building) that;
      return an_2.a(info, other.info)
          && an_2.a(levels, other.levels)
          && an_2.a(position, other.position)
          && levelIndex == other.levelIndex
          && visible == other.visible;
    }

    public final int hashCode() {
      return Arrays.hashCode(new Object[] {info, levels, Integer.valueOf(levelIndex), position, Boolean.valueOf(visible)});
    }
}
