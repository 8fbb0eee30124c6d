/*
 * Wraps an int as a map key compared and hashed on value alone; the unused field is ignored.
 * NamedEnumValue.toString keys its valuesByNumber map with it.
 */
package com.google.android.libraries.navigation.internal.protos;

final class IntPairKey {

  public IntPairKey(int value) {
    this.value = value;
    this.unused = 0;
  }

  @Override
  public final boolean equals(Object obj) {
    // A null argument fails the instanceof test, so equals returns false instead of throwing.
    if (!(obj instanceof IntPairKey)) return false;

    if (this.value != ((IntPairKey) obj).value) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return 31 * this.value;
  }

  final int value;
  final int unused;
}
