/*
 * Exposes a single accessor that returns a Lookup to callers.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.yg.Lookup;

public interface SourceProvider {
  Lookup getSource();
}
