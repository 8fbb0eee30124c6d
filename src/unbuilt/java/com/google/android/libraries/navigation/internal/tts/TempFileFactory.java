package com.google.android.libraries.navigation.internal.tts;

import com.google.android.libraries.navigation.internal.clock.Clock;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates temporary filenames inside a timestamped "tts-" directory.
 */
final class TempFileFactory {
  public final File cacheDir;
  public final Executor executor;
  public final File ttsDir;

  private final AtomicInteger counter = new AtomicInteger(0);

  /**
   * Initialize, and create, the root directory within which the system will store temp files.
   *
   * @param cacheDir the parent directory for the temp files.
   * @param clock time source for the directory name.
   */
  public TempFileFactory(File cacheDir, Clock clock, Executor executor) {
    this.cacheDir = cacheDir;
    this.executor = executor;
    // The directory name holds the clock's epoch milliseconds, so factories created in different
    // milliseconds use separate directories.
    this.ttsDir = new File(cacheDir, "tts-" + clock.now().toEpochMilli());
    // The result of mkdir is ignored; if the directory cannot be created, writes to files from
    // nextFile fail later.
    ttsDir.mkdir();
  }

  /**
   * Returns the next unique filename.
   */
  final File nextFile() {
    // Names run 0, 1, 2 and so on within this directory, and getAndIncrement keeps them distinct
    // across threads.
    return new File(ttsDir, String.valueOf(counter.getAndIncrement()));
  }
}
