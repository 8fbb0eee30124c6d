/*
 * Pools LogEntry holders under the name LoggingOp, with 1200 passed to the pool constructor;
 * newInstance makes a fresh empty entry.
 */
package com.google.android.libraries.navigation.internal.label2;

final class LoggingOperation extends com.google.android.libraries.navigation.internal.pooling.ObjectPool {
  public LoggingOperation() {
    super(1200, "LoggingOp");
  }

  @Override
  protected final Object newInstance() {

    return new LogEntry();
  }
}
