package com.google.android.libraries.navigation.internal.logging3;

import androidx.collection.v_2;

import com.google.android.libraries.navigation.internal.base.Function3;

/** Adds a delta to one bucket of a counter for the tag it is applied to. Always yields false. */
public final class CounterIncrement implements Function3 {
  public final AbstractCounter counter;
  public final long bucket;
  public final long delta;

  public CounterIncrement(AbstractCounter counter, long bucket, long delta) {
    this.counter = counter;
    this.bucket = bucket;
    this.delta = delta;
  }

  @Override
  public final Object apply(Object o) {
    // The result is always false. The function is applied only for its side effect on the counter.
    Boolean result = Boolean.FALSE;
    AbstractCounter counter = this.counter;
    Object lock = counter.lock;
    long bucket = this.bucket;
    Tag tag = (Tag) o;
    synchronized (lock) {
      v_2 tagBuckets = (v_2) counter.buckets.get(tag);
      if (tagBuckets == null) {
        tagBuckets = new v_2<>();
        counter.buckets.put(tag, tagBuckets);
      }
      int entryCount = counter.entryCount;
      // Counting stops once the counter has taken 50 entries.
      if (entryCount < 50) {
        counter.entryCount = entryCount + 1;
        long[] value = (long[]) tagBuckets.d(bucket);
        if (value == null) {
          // A one-element array lets later deltas be added in place without replacing the map
          // entry.
          tagBuckets.h(bucket, new long[] {delta});
        } else {
          value[0] += delta;
        }
      }
    }
    return result;
  }
}
