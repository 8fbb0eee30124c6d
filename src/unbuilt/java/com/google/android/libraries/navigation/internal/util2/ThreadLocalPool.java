package com.google.android.libraries.navigation.internal.util2;

/**
 * Utility class used to obtain and recycle ImageSetEntry instances in a thread-local manner.
 */
public final class ThreadLocalPool {

  /**
   * At most one entry per thread; recycling another entry replaces it.
   */
  private static final ThreadLocal<ImageSetEntry> pool =
          new ThreadLocal<>();

  /** Obtains a ImageSetEntry instance, either from the pool or via allocation. */
  public static ImageSetEntry obtain() {
    // The entry is taken out of the pool, so a second obtain without recycle allocates a new instance.
    ImageSetEntry value = pool.get();
    if (value == null) {
      value = new ImageSetEntry();
    } else {
      pool.remove();
      value.setOffset(0);
    }
    return value;
  }

  /** Recycles a ImageSetEntry instance previously obtain()'ed in the current thread. */
  public static void recycle(ImageSetEntry buffer) {
    buffer.reset();
    pool.set(buffer);
  }
}
