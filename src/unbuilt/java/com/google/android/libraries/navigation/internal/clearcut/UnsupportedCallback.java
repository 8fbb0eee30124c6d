/*
 * Callback whose eight overrides each throw UnsupportedOperationException, so any result, error or
 * lifecycle call delivered to it fails at the point of delivery. Subclasses may override onResult
 * and onError, while the six lifecycle methods are final and always throw.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import com.google.android.libraries.navigation.internal.api.Status;

public class UnsupportedCallback extends ClearcutCallbacks {
   @Override
   public void onResult(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void onError(Status status) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onConnect() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onDisconnect() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onStart() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onStop() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onPause() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void onResume() {
      throw new UnsupportedOperationException();
   }
}
