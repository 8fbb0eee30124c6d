/*
 * Binds to the Clearcut logger service through GmsClientBase, supplying the descriptor, start
 * action, required features and minimum APK version that the base needs. When the base receives a
 * binder, createServiceInterface turns it into the ClearcutLoggerService that LogEventTask then
 * calls.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.logger.ClearcutFeatures;
import com.google.android.libraries.navigation.internal.feature.Feature;
import com.google.android.libraries.navigation.internal.api.ConnectedListener;
import com.google.android.libraries.navigation.internal.api.FailedListener;
import com.google.android.libraries.navigation.internal.gmsclient.ConnectionCallbacks;
import com.google.android.libraries.navigation.internal.gmsclient.GmsClientBase;

public final class ClearcutGmsClient extends GmsClientBase {

   public ClearcutGmsClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
           ConnectedListener connectedListener, FailedListener failedListener) {
      super(context, looper, 40, connectionCallbacks, connectedListener, failedListener);
   }

   @Override
   public final Feature[] getFeatures() {
      return ClearcutFeatures.API_FEATURES;
   }

   @Override
   public final int getMinApkVersion() {
      return 11925000;
   }

   @Override
   protected final IInterface createServiceInterface(IBinder binder) {
      ClearcutLoggerService service;
      // A null binder gives a null service rather than a proxy over nothing.
      if (binder == null) {
         service = null;
      } else {
         // queryLocalInterface returns the in-process object only when the binder was created in
         // this process for this descriptor; in every other case a ClearcutLoggerProxy forwards
         // calls over the binder.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");
         if (localInterface instanceof ClearcutLoggerService) {
            service = (ClearcutLoggerService) localInterface;
         } else {
            service = new ClearcutLoggerProxy(binder);
         }
      }

      return service;
   }

   @Override
   protected final String getServiceDescriptor() {
      // Must stay equal to the descriptor queried in createServiceInterface, or a local binder
      // would not be recognised and would be wrapped in a proxy.
      return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
   }

   @Override
   protected final String getStartServiceAction() {
      return "com.google.android.gms.clearcut.service.START";
   }
}
