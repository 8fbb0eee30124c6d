/*
 * Immutable NotificationSource pairing an int id, held in the count field, with a TriggerMode
 * payload; dispatch does nothing. equals matches any NotificationSource with the same id and
 * payload.
 */
package com.google.android.libraries.navigation.internal.prompt;

public final class TriggerInfoImpl extends NotificationSource {
  public final int count;
  private final TriggerMode mode;

  public TriggerInfoImpl(int i, TriggerMode triggerMode) {
    count = i;
    mode = triggerMode;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.NotificationSource
  public final int getId() {
    return count;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.NotificationSource
  public final TriggerMode getPayload() {
    return mode;
  }

  @Override // com.google.android.libraries.navigation.internal.prompt.NotificationSource
  public final void dispatch() {
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof NotificationSource) {
      NotificationSource source = (NotificationSource) obj;
      if (count == source.getId() && mode.equals(source.getPayload())) {
        return true;
      }
    }
    return false;
  }

  public final int hashCode() {
    // The closing XOR with 1237, Boolean.hashCode of false, lines up with the constant false that
    // toString prints as a third value.
    return (((((this.count ^ 1000003) * 1000003) ^ this.mode.hashCode()) * 1000003) ^ 1237);
  }

  public final String toString() {
    String str = String.valueOf(this.mode);
    return "{" + this.count + ", " + str + ", false}";
  }
}
