/*
 * Holds a RouteSink, two ints and a Lookup as an immutable LabelData value. The accessor names
 * differ from the field names: getLayout returns opBuilder, getMaxZoom returns tag, getMinZoom
 * returns representationPreferenceValue, and getStyleSource returns
 * targetDisplayNameRepresentationTag. equals and hashCode cover all four fields, and toString
 * labels its output IndependentRepData under the field names.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.RouteSink;

/** Default implementation of {@link LabelData}. */
final class LabelAdapter2 extends LabelData {

  private final RouteSink opBuilder;
  private final int tag;
  private final int representationPreferenceValue;
  private final com.google.android.libraries.navigation.internal.base.Lookup targetDisplayNameRepresentationTag;

  /**
   * Stores the arguments as given, with no null checks and no check that the value returned by
   * getMinZoom is at most the one returned by getMaxZoom.
   */
  public LabelAdapter2(
      RouteSink opBuilder,
      int tag,
      int representationPreferenceValue,
      com.google.android.libraries.navigation.internal.base.Lookup targetDisplayNameRepresentationTag) {
    this.opBuilder = opBuilder;
    this.tag = tag;
    this.representationPreferenceValue = representationPreferenceValue;
    this.targetDisplayNameRepresentationTag = targetDisplayNameRepresentationTag;
  }

  @Override
  public final int getMinZoom() {
    return this.representationPreferenceValue;
  }

  @Override
  public final int getMaxZoom() {
    return this.tag;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.base.Lookup getStyleSource() {
    return this.targetDisplayNameRepresentationTag;
  }

  @Override
  public final RouteSink getLayout() {
    return this.opBuilder;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Each field is compared with the accessor that returns it in this class, so tag is matched
    // against getMaxZoom and representationPreferenceValue against getMinZoom.
    if (obj instanceof LabelData) {
      LabelData that = (LabelData) obj;
      return this.opBuilder.equals(that.getLayout())
          && this.tag == that.getMaxZoom()
          && this.representationPreferenceValue == that.getMinZoom()
          && this.targetDisplayNameRepresentationTag.equals(that.getStyleSource());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in declaration order: opBuilder, tag, representationPreferenceValue, then
    // the lookup. This ordering keeps the hash consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.opBuilder.hashCode();
    h *= 1000003;
    h ^= this.tag;
    h *= 1000003;
    h ^= this.representationPreferenceValue;
    h *= 1000003;
    h ^= this.targetDisplayNameRepresentationTag.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Calls toString directly on both object fields rather than using String.valueOf, so each must
    // be non-null for printing to succeed.
    com.google.android.libraries.navigation.internal.base.Lookup displayTag = this.targetDisplayNameRepresentationTag;
    String valueOf = this.opBuilder.toString();
    String valueOf2 = displayTag.toString();
    return "IndependentRepData{" + "opBuilder=" + valueOf + ", " + "tag=" + this.tag + ", " + "representationPreferenceValue=" + this.representationPreferenceValue + ", " + "targetDisplayNameRepresentationTag=" + valueOf2 + "}";
  }
}
