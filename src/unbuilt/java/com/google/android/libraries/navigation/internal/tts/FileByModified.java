package com.google.android.libraries.navigation.internal.tts;

import java.io.File;

/** Pairs a file with its last-modified timestamp, ordered by that timestamp. */
final class FileByModified implements Comparable {
  final File file;
  final long lastModified;

  public FileByModified(File file) {
    this.file = file;
    // The timestamp is read once at construction, so later changes to the file do not change the
    // order.
    this.lastModified = file.lastModified();
  }

  @Override
  public final int compareTo(Object that) {
    long t1 = ((FileByModified) that).lastModified;
    // Explicit comparisons are used instead of subtracting, which could overflow for far-apart
    // long timestamps.
    return this.lastModified < t1 ? -1 : this.lastModified == t1 ? 0 : 1;
  }
}
