/*
 * TimedEvent2 subclass that also implements NamedEvent; each of its four accessors, getName,
 * getTag, newRecord and isEnabled, executes throw null, so calling any of them raises
 * NullPointerException.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.km.EventRecord;
import com.google.android.libraries.navigation.internal.km.NamedEvent;
import com.google.android.libraries.navigation.internal.eventlog.TimedEvent2;

public final class RemoteCapabilities extends TimedEvent2 implements NamedEvent {

  @Override
  public final String getName() {
    throw null;
  }

  @Override
  public final String getTag() {
    throw null;
  }

  @Override
  public final EventRecord newRecord() {
    throw null;
  }

  @Override
  public final boolean isEnabled() {
    throw null;
  }
}
