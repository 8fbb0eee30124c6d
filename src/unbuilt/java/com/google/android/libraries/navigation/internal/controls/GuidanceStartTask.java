/*
 * A Runnable that GuidanceController posts on entering GUIDING; it marks guidance active and tries
 * to start it.
 */
package com.google.android.libraries.navigation.internal.controls;

final class GuidanceStartTask implements Runnable {

   final GuidanceController controller;


   public GuidanceStartTask(GuidanceController controller) {
      this.controller = controller;
   }

   @Override
   public final void run() {
      GuidanceController controller = this.controller;
      controller.guidanceActive = true;
      controller.maybeStartGuidance();
   }
}
