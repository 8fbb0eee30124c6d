/*
 * Runnable that dismisses the controller behind its refresh target. The target must be an
 * IncidentRefreshTarget, or the cast in run throws.
 */
package com.google.android.libraries.navigation.internal.incident2;

public final class RefreshRunnable implements Runnable {
   public final RefreshTarget target;

   public RefreshRunnable(RefreshTarget target) {
      this.target = target;
   }

   @Override
   public final void run() {
      ((IncidentRefreshTarget)this.target).controller.dismiss();
   }
}
