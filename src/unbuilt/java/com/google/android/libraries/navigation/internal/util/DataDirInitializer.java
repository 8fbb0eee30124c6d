/*
 * Runnable that StorageUtil wraps as its init task; it creates the testdata and cache directories
 * below.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;

public final class DataDirInitializer implements Runnable {
   public final Context context;

   public DataDirInitializer(Context context) {
      super();
      this.context = context;
   }

   @Override
   public final void run() {
      Context context = this.context;
      // waitForInit is false here, because waiting on the init task from inside that same task
      // would never finish.
      StorageUtil.getDir(context, false, "testdata", false).mkdir();
      StorageUtil.getDir(context, true, "testdata", false).mkdir();
      StorageUtil.getDir(context, false, "cache", false).mkdir();
   }
}
