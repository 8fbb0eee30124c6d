/*
 * Mutable NotificationPlaceholder subclass with public flags, level and TriggerMode fields and no
 * methods.
 */
package com.google.android.libraries.navigation.internal.prompt;

public final class TriggerState extends NotificationPlaceholder {
  public byte flags;
  public int level;
  public TriggerMode mode;
}
