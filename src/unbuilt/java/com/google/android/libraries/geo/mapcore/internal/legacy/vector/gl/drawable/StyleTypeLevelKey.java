/*
 * Extends the style/type key with a level number, so keys that share a style and type but differ
 * in level are distinct.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.pg.LevelNumber;
import com.google.android.libraries.navigation.internal.styling2.RouteMetadata;

import java.util.Arrays;

/** A style/type key that is additionally distinguished by level. */
public final class StyleTypeLevelKey extends StyleTypeKey {
  public StyleTypeLevelKey(RouteMetadata route, int type, LevelNumber level) {
    super(route, type);
    this.level = level;
  }

  public final LevelNumber level;

  @Override
  public boolean equals(Object obj) {
    // Only another level key can equal this one; a plain StyleTypeKey is rejected here.
    if (!(obj instanceof StyleTypeLevelKey)) {
      return false;
    }
    StyleTypeLevelKey key = (StyleTypeLevelKey) obj;

    // Style and level are compared through Equality.equal, while the type is compared as a
    // primitive int.
    return key == null
        ? false
        : Equality.equal(this.style, key.style)
            && Equality.equal(this.level, key.level)
            && this.type == key.type;
  }

  @Override
  public int hashCode() {
    // Includes level alongside style and type, matching the three fields that equals checks.
    return Arrays.hashCode(new Object[] {style, level, type});
  }
}
