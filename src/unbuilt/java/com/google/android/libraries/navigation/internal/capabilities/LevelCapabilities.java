/*
 * Immutable Event2 carrying an int level, an enabled flag and a BadgeConfig detail, all assigned
 * once in the constructor; it is neither abortable nor handled, so receivers just read its three
 * public fields.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;

public final class LevelCapabilities implements Event2 {
  public final int level;
  public final boolean enabled;
  public final BadgeConfig detail;

  public LevelCapabilities(int level, boolean enabled, BadgeConfig detail) {
    this.level = level;
    this.enabled = enabled;
    this.detail = detail;
  }

  @Override
  public final boolean isAbortable() {
    return false;
  }

  @Override
  public final boolean isHandled() {
    return false;
  }
}
