/*
 * Turns each logging request into a LogEventTask and posts it to the session's dispatcher, and it
 * also submits batches of failure records as requests of their own. createCall wraps the request,
 * hands the task to the dispatcher's handler inside an ApiCallback and a ResultCallback, and
 * returns the task at once. The caller can track the task's result while the handler runs it
 * later. LogEventTask calls logBatch after a send, so one event can lead to a second, batch
 * request through submit.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;
import android.os.Message;

import com.google.android.libraries.navigation.internal.logger.ClearcutFeatures;
import com.google.android.libraries.navigation.internal.logger.ClientBase;
import com.google.android.libraries.navigation.internal.logger.ClientListener;
import com.google.android.libraries.navigation.internal.logger.Request;
import com.google.android.libraries.navigation.internal.feature.Feature;
import com.google.android.libraries.navigation.internal.api.Callbacks;
import com.google.android.libraries.navigation.internal.api.ClientBuilder;
import com.google.android.libraries.navigation.internal.api.ClientCall;
import com.google.android.libraries.navigation.internal.api.ClientFactories;
import com.google.android.libraries.navigation.internal.api.ClientSession;
import com.google.android.libraries.navigation.internal.api.ClientSettings;
import com.google.android.libraries.navigation.internal.api.Status;
import com.google.android.libraries.navigation.internal.apiimpl.ApiCallback;
import com.google.android.libraries.navigation.internal.apiimpl.Dispatcher;
import com.google.android.libraries.navigation.internal.apiimpl.PendingResult;
import com.google.android.libraries.navigation.internal.apiimpl.RequestBuilder;
import com.google.android.libraries.navigation.internal.apiimpl.ResultCallback;
import com.google.android.libraries.navigation.internal.apiimpl.Sentinel;
import com.google.android.libraries.navigation.internal.results.ResultReporter;
import com.google.android.libraries.navigation.internal.base.Supplier2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ClearcutClient extends ClientSession implements ClientListener {
   private static AtomicBoolean flag = new AtomicBoolean(false);
   /**
    * Supplier that LogEventTask casts to Boolean; when it yields true, send failures are recorded
    * with FailureReporter and the recorded batch is flushed after each successful send.
    */
   public final Supplier2 options;

   public ClearcutClient(Context context, Supplier2 options) {
      super(context, ClientBase.defaultConfig, ClientFactories.DEFAULT, createSettings());
      this.options = options;
   }

   /**
    * Each client gets settings carrying a new Sentinel; other settings are left as the builder
    * sets them.
    */
   private static ClientSettings createSettings() {
      ClientBuilder builder = new ClientBuilder();
      builder.sentinel = new Sentinel();
      return builder.build();
   }

   @Override
   public final ClientCall createCall(Request request) {
      Callbacks callbacks = this.callbacks;
      LogEventTask task = new LogEventTask(this, request, callbacks);
      // A task that already asked for a thread keeps that choice; otherwise the shared
      // PendingResult flag decides.
      task.useThread = task.useThread || (Boolean) PendingResult.threadFlag.get();
      Dispatcher dispatcher = this.dispatcher;
      ApiCallback apiCallback = new ApiCallback(task);
      AtomicInteger counter = dispatcher.counter;
      // The dispatcher counter is read once here and carried in the callback together with this
      // session.
      ResultCallback resultCallback = new ResultCallback(apiCallback, counter.get(), this);
      Message message = dispatcher.handler.obtainMessage(4, resultCallback);
      // Posting is asynchronous, so the returned task may not have run yet.
      dispatcher.handler.sendMessage(message);
      return task;
   }

   public final void logBatch(EventBatch batch) {
      // An empty batch never reaches the service; success is reported right away.
      if (batch.events.isEmpty()) {
         ResultReporter.report(Status.SUCCESS);
      } else {
         RequestBuilder builder = new RequestBuilder();
         builder.callback = new BatchCallback(this, batch);
         builder.features = new Feature[]{ClearcutFeatures.BATCH};
         builder.checkRequirements();
         this.submit(builder.build());
      }

   }
}
