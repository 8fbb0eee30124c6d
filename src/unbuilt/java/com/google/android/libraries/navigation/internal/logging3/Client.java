package com.google.android.libraries.navigation.internal.logging3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A logging client that creates log event builders and holds log event interceptors. */
public final class Client extends ImageSetEntry {

  /** The client's list of log event interceptors. */
  public final List<LogEventInterceptor> interceptors = new CopyOnWriteArrayList<>();

  /** The global list of log event interceptors. */
  public static final List<LogEventInterceptor> globalInterceptors =
      new CopyOnWriteArrayList<>();

  /** Registers a global interceptor for LogEvents ahead of the existing ones. */
  public static void addGlobalInterceptor(LogEventInterceptor interceptor) {
    // Index 0 puts the newest interceptor first. Each add copies the list, so a pass already
    // iterating keeps seeing the old contents.
    globalInterceptors.add(0, interceptor);
  }

  public Client(
      Context appContext,
      String logSource,
      EnumSet options,
      ClientListener listener,
      Supplier2 config,
      EventExtension eventExtension) {
    super(appContext, logSource, options, listener, config, eventExtension);
  }

  /** Registers a log event interceptor ahead of the existing ones. */
  public final void addInterceptor(LogEventInterceptor interceptor) {
    // The newest interceptor goes first, as for the global list. Readers can iterate without
    // locking while others register.
    interceptors.add(0, interceptor);
  }

  /** Returns a log event builder for given client info. */
  @Deprecated
  public final LogEventBuilder newEventBuilder(ProtoMessage clientInfo) {
    // A null client info fails here, at creation, rather than later when the event is built.
    Preconditions.checkNotNull(clientInfo);
    return new LogEventBuilder(this, clientInfo);
  }
}
