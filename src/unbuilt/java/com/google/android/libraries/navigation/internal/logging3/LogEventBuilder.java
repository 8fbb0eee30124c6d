package com.google.android.libraries.navigation.internal.logging3;

import com.google.android.libraries.navigation.internal.logapi.DropoffGuide;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;

/** Builds a single log event for a {@link Client}. A builder can be built only once. */
public final class LogEventBuilder extends AlphaProvider {

  /** The client info of this event. */
  public final ProtoMessage clientInfo;

  /** The event's extensions. */
  public ExtensionSet extensions;

  /**
   * The client becomes the owner that build() later casts back to Client, so a builder is only
   * ever made for a Client.
   */
  public LogEventBuilder(Client client, ProtoMessage clientInfo) {
    super(client);
    this.clientInfo = clientInfo;
  }

  /** Marks this builder as used and hands it to the client's listener. */
  @Override
  public final DropoffGuide build() {
    if (built) {
      throw new IllegalStateException("do not reuse LogEventBuilder");
    }
    // The flag is set before the listener runs, so the builder stays spent even if process throws.
    built = true;

    // Whatever the listener returns is handed straight back to the caller of build().
    return ((Client) owner).listener.process(this);
  }
}
