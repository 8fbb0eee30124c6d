/*
 * Every JavaHashKey equals every other one, including subclass instances, and all of them share
 * one hash and one string.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

import java.util.Arrays;

/** Configuration key identified by a fixed java hash. */
public class JavaHashKey {

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof JavaHashKey)) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode of this one-element array is 31 + 1489056936 = 1489056967.
    return Arrays.hashCode(new int[] {1489056936});
  }

  @Override
  public final String toString() {
    return "java_hash=" + 1489056936;
  }
}
