package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.util.Function;

/** A getter of a {@code DeadlineEntry}'s deadline. */
public final class DeadlineExtractor implements Function {
  @Override
  public Object apply(Object input) {
    // Boxed so the ordering comparator can compare deadlines as Long keys.
    return Long.valueOf(((DeadlineEntry) input).deadline);
  }
}
