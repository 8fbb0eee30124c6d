/*
 * Fans timed events out to two logger groups and periodically writes their buffered entries. log
 * resolves the account and gives each enabled group the event, with a priority chosen by whether
 * the event is active. flushLogs snapshots each group's buffers at or above a given priority and
 * writes one entry per account, dropping entries whose account cannot be found. start schedules a
 * FlushTask every 200 ms and an UploadTask every 81 s, and stop cancels both and queues one more
 * UploadTask.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.accounts.LoadedData;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.TextUtil;
import com.google.android.libraries.navigation.internal.collect.ItemList;
import com.google.android.libraries.navigation.internal.collect.ItemListMultimap;
import com.google.android.libraries.navigation.internal.collect.ItemSet;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.appevents.TimedEvent;
import com.google.android.libraries.navigation.internal.logger.LogApi;
import com.google.android.libraries.navigation.internal.logger.Loggers;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class LogHandlerImpl implements LogHandler {
  private final Executor2 executor;
  private final ItemSet loggers;

  public LogHandlerImpl(
      PriorityLoggers lowPriorityLoggers,
      PriorityLoggers highPriorityLoggers,
      Executor2 executor) {
    this.executor = executor;
    loggers = ItemSet.of(highPriorityLoggers, lowPriorityLoggers);
  }

  /**
   * Handles to the scheduled tasks: start checks them to avoid scheduling twice, and stop cancels
   * them.
   */
  private ScheduledFuture flushFuture;
  private ScheduledFuture uploadFuture;

  @Override
  public final void log(LoadedData parentDoc, TimedEvent log) {
    LoadedData parent = LoadedData.resolve(parentDoc);
    // Transient accounts fail the argument check before any group is logged to.
    Checks.checkArgument(!parent.isTransient());
    Iterator I = loggers.unmodifiableIterator();
    while (I.hasNext()) {
      PriorityLoggers lowPriorityLoggers = (PriorityLoggers) I.next();
      // Active events are logged at HIGH, all others at LOWEST.
      Priority priority = log.isActive() ? Priority.HIGH : Priority.LOWEST;
      if (lowPriorityLoggers.isEnabled()) {
        lowPriorityLoggers.log(parent, log, priority);
      }
    }
  }

  public final void flushLogs(Priority priority) {
    // Nothing is flushed while the default account has no name.
    if (TextUtil.isNullOrEmpty(LoadedData.DEFAULT.getName())) {
      return;
    }
    Iterator I = loggers.unmodifiableIterator();
    while (I.hasNext()) {
      PriorityLoggers lowPriorityLoggers = (PriorityLoggers) I.next();
      for (Priority level : Priority.values()) {
        // Levels compare by declaration order, so flushing at LOWEST writes both buffers and
        // flushing at HIGH writes only the HIGH buffer.
        if (level.compareTo(priority) >= 0) {
          ItemListMultimap allBufferedLogEntries =
              lowPriorityLoggers.bufferFor(level).snapshot();
          Iterator I1 = allBufferedLogEntries.keySet().unmodifiableIterator();
          while (I1.hasNext()) {
            String accountId = (String) I1.next();
            ItemList logs = allBufferedLogEntries.get(accountId);
            try {
              // The thread check runs per account inside the try; any failure other than
              // AccountNotFoundException propagates out of the flush and stops the remaining
              // accounts.
              ThreadChecks.verifyThread();
              // An empty id stands for the default account; other ids are looked up,
              // refreshing the account store once on a miss.
              LoadedData doc;
              if (accountId.equals("")) {
                doc = LoadedData.DEFAULT;
              } else {
                doc = (LoadedData) lowPriorityLoggers.accounts.get(accountId);
                if (doc == null) {
                  // The refresh runs for each missing id in the snapshot, not once per flush.
                  lowPriorityLoggers.accountStore.refresh();
                  doc = lowPriorityLoggers.accountStore.find(accountId);
                  if (doc == null) {
                    throw new AccountNotFoundException();
                  }
                }
              }
              // One entry carries all of that account's logs for this level.
              lowPriorityLoggers.write(new LogEntry(doc, logs, level));
            } catch (AccountNotFoundException unused) {
              ((LogApi) Loggers.DEFAULT.withSiteId(752))
                  .log("Account %s wasn't found on device, dropping logs for it.", accountId);
            }
          }
        }
      }
    }
  }

  @Override
  public final void start() {
    // A null or finished future means no flush task is pending, so repeated start calls do not
    // stack schedules; after stop the cancelled futures count as done, so start schedules again.
    if (flushFuture == null || flushFuture.isDone()) {
      flushFuture =
          executor.scheduleAtFixedRate(
              new FlushTask(this), 200L, 200L, TimeUnit.MILLISECONDS);
    }
    if (uploadFuture == null || uploadFuture.isDone()) {
      uploadFuture =
          executor.scheduleAtFixedRate(
              new UploadTask(this), 81L, 81L, TimeUnit.SECONDS);
    }
  }

  @Override
  public final void stop() {
    if (flushFuture != null) {
      // cancel(false) lets a task that is already running finish rather than interrupting it.
      flushFuture.cancel(false);
    }
    if (uploadFuture != null) {
      uploadFuture.cancel(false);
    }

    // One more upload run is queued right after cancelling, even though the periodic task has
    // stopped.
    executor.execute(new UploadTask(this));
  }
}
