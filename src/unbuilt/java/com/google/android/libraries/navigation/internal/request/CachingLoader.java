/*
 * Implements t_2's method a for one DataStore and a pair of bh_2 keys. It compares ax_2.l of the
 * source and target keys. On a match it returns ax_2.g of the input at once and builds nothing.
 * Otherwise it hands j_2.i the target key, a BonusAmountAdapter over the owner and target wrapped
 * by RunnableWrapper, and the owner's executor, and returns what j_2.i gives back.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.tracing2.RunnableWrapper;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.j_2;
import com.google.android.libraries.navigation.internal.zk.t_2;

import java.util.concurrent.ExecutionException;

public final class CachingLoader implements t_2 {
  public final DataStore owner;
  public final bh_2 sourceKey;
  public final bh_2 targetKey;

  public CachingLoader(DataStore owner, bh_2 sourceKey, bh_2 targetKey) {
    this.owner = owner;
    this.sourceKey = sourceKey;
    this.targetKey = targetKey;
  }

  @Override
  public final bh_2 a(Object obj) throws ExecutionException {
    // equals on the two derived values picks the short path; the adapter is created only when they
    // differ.
    if (ax_2.l(this.sourceKey).equals(ax_2.l(this.targetKey))) {
      return ax_2.g(obj);
    }
    bh_2 target = this.targetKey;
    bh_2 result = j_2.i(target, RunnableWrapper.wrap(new BonusAmountAdapter(this.owner, target)), this.owner.executor);
    Object lock = this.owner.lock;
    // Acquires and releases the store lock.
    synchronized (lock) {
    }
    return result;
  }
}
