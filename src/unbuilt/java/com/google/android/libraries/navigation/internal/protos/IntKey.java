/*
 * Wraps an int as a hash-map key whose equality and hash depend only on value, ignoring the
 * always-zero unused field. NamedIntEnum.toString uses it to key its valuesByNumber map.
 */
package com.google.android.libraries.navigation.internal.protos;

final class IntKey {
  public IntKey(int value) {
    this.value = value;
    this.unused = 0;
  }

  @Override // java.lang.Object
  public final boolean equals(Object o) {
    if (!(o instanceof IntKey)) {
      return false;
    }

    IntKey other = (IntKey) o;
    return this.value == other.value;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Multiplication wraps on overflow. For example, a value of 100000000 hashes to 3100000000 -
    // 4294967296 = -1194967296, which is still consistent with equals.
    return this.value * 31;
  }

  final int value;
  final int unused;
}
