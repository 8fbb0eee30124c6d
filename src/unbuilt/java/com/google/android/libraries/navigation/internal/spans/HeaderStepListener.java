package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.tag.Logger;

/** Supplies a tag that is appended to span names. */
public interface HeaderStepListener {
  /**
   * Returns the tag to append to the span name.
   */
  Logger getTag();
}
