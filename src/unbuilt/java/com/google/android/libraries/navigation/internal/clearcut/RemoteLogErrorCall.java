/*
 * Wraps a batch of log errors as an ApiCall. When call runs with a client and a callback, it casts
 * the client to ClearcutGmsClient and wraps the callback, as a ResultSink, in an
 * ErrorCallbackAdapter. It then passes the adapter and the batch to the service's logBatch.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.apicall.ApiCall;
import com.google.android.libraries.navigation.internal.common.GmsClient;
import com.google.android.libraries.navigation.internal.results.ResultSink;

/** An ApiCall that sends a batch of log errors to the service. */
public final class RemoteLogErrorCall implements ApiCall {
  public final ClearcutClient service;
  public final BatchedLogErrorParcelable batch;

  public RemoteLogErrorCall(final ClearcutClient service, BatchedLogErrorParcelable batch) {
    this.service = service;
    this.batch = batch;
  }

  @Override
  public final void call(Object client, Object callback) throws RemoteException {
    // Throws ClassCastException unless client is a ClearcutGmsClient.
    GmsClient gmsClient = (ClearcutGmsClient) client;
    ErrorCallbackAdapter adapter = new ErrorCallbackAdapter((ResultSink) callback);
    ((ClearcutService) gmsClient.getService()).logBatch(adapter, batch);
  }
}
