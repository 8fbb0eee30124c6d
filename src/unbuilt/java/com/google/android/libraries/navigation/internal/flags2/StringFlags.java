/*
 * A single string accessor, whose value is read through StringHolder.getValue.
 */
package com.google.android.libraries.navigation.internal.flags2;

public interface StringFlags {
  String getString();
}
