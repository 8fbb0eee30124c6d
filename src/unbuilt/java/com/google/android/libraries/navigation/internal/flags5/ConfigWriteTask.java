/*
 * Wraps one write of a flag snapshot message so it can run on an executor: call() hands the
 * message to the writer, lets any exception from write propagate and returns null.
 */
package com.google.android.libraries.navigation.internal.flags5;

import java.util.concurrent.Callable;

public final class ConfigWriteTask implements Callable {
  public final FlagStoreWriter writer;
  public final FlagSnapshotMessage message;
  public ConfigWriteTask(FlagStoreWriter writer, FlagSnapshotMessage message) {
    this.writer = writer;
    this.message = message;
  }
  @Override 
  public final Object call() throws Exception {
    writer.write(message);
    return null;
  }
}
