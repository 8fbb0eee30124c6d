/*
 * Adapts a completed boolean-typed step into a full proto message submission. When apply runs, it
 * forwards the request, session, session key, listener, executor and timing stored at construction
 * to NetworkImpl.submit and returns that call's Handle. The submission starts only when the
 * preceding step delivers its value.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.api.Listener;
import com.google.android.libraries.navigation.internal.api.Timing;
import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.keys.SessionKey;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.cookies.Session;

import java.util.concurrent.Executor;

/** The proto message submit request execution handler. */
public final class SubmitHandler implements AsyncFunction {
  public final NetworkImpl network;
  public final ProtoMessage request;
  public final Session session;
  public final SessionKey sessionKey;
  public final Listener listener;
  public final Executor executor;
  public final Timing timing;

  public SubmitHandler(
      NetworkImpl network,
      ProtoMessage request,
      Session session,
      SessionKey sessionKey,
      Listener listener,
      Executor executor,
      Timing timing) {
    this.network = network;
    this.request = request;
    this.session = session;
    this.sessionKey = sessionKey;
    this.listener = listener;
    this.executor = executor;
    this.timing = timing;
  }

  @Override
  public Handle apply(Object v) {
    // The input is cast to Boolean, so anything other than a Boolean or null fails here with
    // ClassCastException before any submission.
    Boolean authenticated = (Boolean) v;

    NetworkImpl networkImpl = this.network;
    return networkImpl.submit(this.request, this.session, this.sessionKey, this.listener, this.executor, this.timing);
  }
}
