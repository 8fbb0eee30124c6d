/*
 * Holds an int tag and an int preference as an immutable value, with equality and hashing over
 * both; the fields are public final.
 */
package com.google.android.libraries.navigation.internal.label2;

/** Default implementation of {@link RepresentationInfo}. */
final class RepresentationInfoImpl extends RepresentationInfo {

  public final int tag;
  public final int preference;

  public RepresentationInfoImpl(int tag, int preference) {
    this.tag = tag;
    this.preference = preference;
  }

  @Override
  public final int preference() {
    return preference;
  }

  @Override
  public final int tag() {
    return tag;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RepresentationInfo) {
      RepresentationInfo that = (RepresentationInfo) obj;
      return this.tag == that.tag()
          && this.preference == that.preference();
    }
    return false;
  }

  /**
   * Example: for tag 2 and preference 3, 1000003 ^ 2 gives 1000001. Multiplying by 1000003 wraps
   * to -723379965, and XOR with 3 gives -723379968.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tag;
    h *= 1000003;
    h ^= this.preference;
    return h;
  }

  @Override
  public final String toString() {
    return "RepresentationInfo{"
        + "tag=" + this.tag + ", "
        + "preference=" + this.preference
        + "}";
  }
}
