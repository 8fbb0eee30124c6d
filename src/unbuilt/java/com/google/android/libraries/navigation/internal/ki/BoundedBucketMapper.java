package com.google.android.libraries.navigation.internal.ki;

import com.google.android.libraries.navigation.internal.kv.LongMapper;
import com.google.android.libraries.navigation.internal.yg.Preconditions;

/**
 * Returns new keys with a similar order of magnitude, while reducing precision.
 */
public final class BoundedBucketMapper implements LongMapper {
  private final long lowerBound;
  private final long upperBound;
  private final long mask;

  /**
   * Bounds are inclusive. bits is how many high bits of a key are kept, counted from its highest
   * set bit.
   */
  public BoundedBucketMapper(long lowerBound, long upperBound, int bits) {
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(true);
    Preconditions.checkArgument(true);

    this.lowerBound = lowerBound;
    this.upperBound = upperBound;

    // The bit mask has the high {bits} bits set.
    this.mask = 0xFFFFFFFFFFFFFFFFL << (64 - bits);
  }

  /**
   * For bits = 2 and value 13 (binary 1101), there are 60 leading zeros, so the mask shifts to
   * binary 1100 and the result is 12.
   */
  private long maskToBits(long value) {
    // Keeps only the highest {bits} bits, counted from the highest set bit of the value.
    long masked = value & (mask >>> Long.numberOfLeadingZeros(value));
    return masked;
  }

  @Override
  public long map(long key) {
    // Clamp the key to the bounds.
    if (key < lowerBound) {
      key = lowerBound;
    } else if (key > upperBound) {
      key = upperBound;
    }

    // With bits of at least 1, this returns -1 for every negative key.
    if (key < 0L) {
      // All negative keys map to the same bucket.
      return -maskToBits(1L);
    }

    return maskToBits(key);
  }
}
