package com.google.android.libraries.navigation.internal.logging3;

import com.google.android.libraries.navigation.internal.sessiondata.SessionData;

/** A logging session that exposes its client info and can be flushed. */
public abstract class EventSession {

  /**
   * The client info of this session, as session data.
   */
  public abstract SessionData getClientInfo();

  public abstract void flush();
}
