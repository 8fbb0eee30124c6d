package com.google.android.libraries.navigation.internal.logging3;

import androidx.collection.v_2;
import androidx.collection.x0_2;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.common.Preconditions;

import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

/** AbstractCounter is a metric that stores its counts per tag and per bucket. */
public class AbstractCounter {

  /** Constructs a new, empty AbstractCounter; throws if the name is already registered. */
  protected AbstractCounter(Registry owner, String name) {
    this.owner = owner;
    this.lock = new Object();
    this.buckets = new x0_2<>();
    // Two counters may not share a name within one registry. Note that the name is only checked
    // here, not registered.
    if (owner.counters.containsKey(name)) {
      throw new IllegalStateException(
          String.format("counter/histogram already exists: %s", name));
    }
    this.name = name;
  }

  /**
   * Copy constructor for AbstractCounter; takes over the buckets of the given counter and leaves it
   * with empty ones.
   */
  protected AbstractCounter(Registry newOwner, AbstractCounter counter) {
    // This throws when the new owner already holds this name.
    this(newOwner, counter.name);
    // Only the source's lock is held while its data moves over. The source gets the fresh empty
    // map and a zero count, so it can start counting again.
    synchronized (counter.lock) {
      entryCount = counter.entryCount;
      x0_2 tempBuckets = buckets;
      buckets = counter.buckets;
      counter.buckets = tempBuckets;
      counter.entryCount = 0;
    }
  }

  /** Adds onto the current data for this metric. */
  public final void add(long bucket, long delta, Tag tag) {
    // A null tag means the registry's default tag, and ANY_TAG means the owner's default tag.
    if (tag == null) {
      tag = Registry.DEFAULT_TAG;
    }
    Function3 addEventFunction = new CounterIncrement(this, bucket, delta);
    Preconditions.checkNotNull(tag);
    if (Registry.ANY_TAG.equals(tag)) {
      tag = owner.defaultTag;
    }
    Lock rLock = owner.rwLock.readLock();
    rLock.lock();
    try {
      // Every tag that receives counts is first recorded in the owner's tag set.
      if (!owner.tags.contains(tag)) {
        // The read lock is dropped before the write lock is taken. It is taken again while the
        // write lock is still held, so the unlock in the outer finally block stays balanced.
        rLock.unlock();
        // Deeper locking is required to add to a new tag. Use the write lock.
        Lock wLock = owner.rwLock.writeLock();
        wLock.lock();
        rLock.lock();
        try {
          owner.tags.add(tag);
        } finally {
          wLock.unlock();
        }
      }
      // This runs under the read lock, while the counter's own lock guards its buckets.
      addEventFunction.apply(tag);
      Future scheduledFlush = owner.scheduledFlush;
    } finally {
      rLock.unlock();
    }
    int flushThreshold = owner.flushThreshold;
  }

  @Override
  public final String toString() {
    StringBuilder b = new StringBuilder();
    b.append("AbstractCounter(" + name + ")[");
    // The counter lock is held so the dump reflects one consistent state, printed as tag ->
    // [bucket = value, ...].
    synchronized (lock) {
      for (int i = 0; i < buckets.size(); i++) {
        v_2 bucket = (v_2) buckets.q(i);
        Object tag = buckets.k(i);
        b.append(tag + " -> [");
        for (int j = 0; j < bucket.k(); j++) {
          b.append(bucket.g(j) + " = " + ((long[]) bucket.m(j))[0] + ", ");
        }
        b.append("], ");
      }
    }
    return b.append("]").toString();
  }

  public final Registry owner;

  public final String name;

  /**
   * The number of add calls counted so far, capped at 50 by CounterIncrement.
   */
  public int entryCount;

  /** A multi-map of Tag -> bucket -> value */
  public x0_2 buckets;

  public final Object lock;

}
