/*
 * Event2 that carries a navigation context, stored in the inherited ContextHolder field, and a
 * BadgeConfig detail, both fixed at construction; it reports itself as neither abortable nor
 * handled.
 */
package com.google.android.libraries.navigation.internal.capabilities;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.session.NavContext;

public final class DetailCapabilities extends ContextHolder implements Event2 {
  public final BadgeConfig detail;

  public DetailCapabilities(NavContext context, BadgeConfig detail) {
    super(context);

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
