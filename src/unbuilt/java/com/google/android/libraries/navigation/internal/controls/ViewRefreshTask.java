/*
 * A Runnable that first binds the refresher's layout to the refresher and then invalidates every
 * binding of its owner, in that order.
 */
package com.google.android.libraries.navigation.internal.controls;

public final class ViewRefreshTask implements Runnable {

   public final NavigationViewRefresher refresher;


   public ViewRefreshTask(NavigationViewRefresher refresher) {
      this.refresher = refresher;
   }

   @Override
   public final void run() {
      NavigationViewRefresher refresher = this.refresher;
      refresher.layout.bind(refresher);
      refresher.owner.binding.invalidateAll();
   }
}
