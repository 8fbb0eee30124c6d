/*
 * Immutable value holding a position and a label style. It equals any MapStyleValues with an equal
 * position and an equal label style, where two null styles count as equal, and the text style is
 * never compared.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.guidance2.PositionType;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

/**
 * Position and label style of a callout; the text style is always null.
 */
final class CalloutData extends MapStyleValues {
  public final ResourceHandle style;
  public final MapFeature extra;
  /**
   * Must be non-null, since equals and hashCode dereference it; CalloutBuilder only passes a
   * position it has checked.
   */
  private final PositionType key;

  public CalloutData(
      PositionType key,
      ResourceHandle style,
      MapFeature extra) {
    this.key = key;
    this.style = style;
    this.extra = null;
  }

  @Override
  public final ResourceHandle getLabelStyle() {
    return style;
  }

  @Override
  public final MapFeature getTextStyle() {
    return extra;
  }

  @Override
  public final PositionType getPosition() {
    return key;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof MapStyleValues) {
      MapStyleValues that = (MapStyleValues) obj;
      if (this.key.equals(that.getPosition())
          && (this.style == null ? that.getLabelStyle() == null : this.style.equals(that.getLabelStyle()))) {
        that.getTextStyle();
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with a null style
    // counting as 0; one more multiply follows the last field.
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= style == null ? 0 : style.hashCode();
    h *= 1000003;
    return h;
  }

  @Override
  public final String toString() {
    // The third slot always prints the word null, matching the text style held here.
    return "{"
        + key + ", "
        + style + ", "
        + null
        + "}";
  }
}
