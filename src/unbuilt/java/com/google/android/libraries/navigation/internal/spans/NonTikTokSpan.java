package com.google.android.libraries.navigation.internal.spans;

import com.google.android.libraries.navigation.internal.futures.Handle;

import systrace.TraceCloser;

/**
 * Span backed by section tracing; names longer than 127 characters are truncated.
 */
public final class NonTikTokSpan implements SpanDecorator {
  // This is used as a singleton
  private static final NonTikTokSpan INSTANCE = new NonTikTokSpan();

  /**
   * The instance holds no state. Which section close ends is decided by TraceCloser, not by the
   * object closed.
   */
  private NonTikTokSpan() {}

  public static final NonTikTokSpan create(String name) {
    if (name.length() > 127) {
      // Example: a 200-character name keeps only its first 127 characters.
      name = name.substring(0, 127);
    }
    // Every create opens a section, so each create needs exactly one matching close.
    TraceCloser.open(name);
    return INSTANCE;
  }

  @Override
  public final Handle decorate(Handle handle) {
    return handle;
  }

  @Override
  public final void close() {
    TraceCloser.close();
  }

  @Override
  public final String toString() {
    return "NonTikTokGmmSpan";
  }
}
