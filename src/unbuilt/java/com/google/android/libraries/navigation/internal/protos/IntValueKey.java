/*
 * Public int key whose equals and hashCode use only value. The unused field is always 0 and takes
 * no part in either.
 */
package com.google.android.libraries.navigation.internal.protos;

public final class IntValueKey {
  public IntValueKey(int value) {
    this.value = value;
    this.unused = 0;
  }

  @Override // java.lang.Object
  public final boolean equals(Object o) {
    if (!(o instanceof IntValueKey)) {
      return false;
    }

    IntValueKey other = (IntValueKey) o;
    return this.value == other.value;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Equal values always give equal hashes. The product wraps on overflow, for example 100000000
    // * 31 becomes -1194967296.
    return this.value * 31;
  }

  final int value;
  final int unused;
}
