/*
 * Converts a raw stored flag value into its typed form and may fail with IOException.
 */
package com.google.android.libraries.navigation.internal.flags5;

import java.io.IOException;

public interface FlagParser {
  Object parse(Object bytes) throws IOException;
}
