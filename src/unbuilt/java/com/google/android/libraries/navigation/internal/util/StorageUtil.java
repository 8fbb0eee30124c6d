/*
 * Resolves app storage directories, preferring external files storage when it is mounted and
 * falling back to the app's internal directories. getInitTask lazily wraps a DataDirInitializer in
 * one shared FutureTask, and getDir with waitForInit blocks on that task, so getInitTask must have
 * been called, and its task run, before any waiting call.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.google.android.libraries.navigation.internal.logs.LogEntry;
import com.google.android.libraries.navigation.internal.logs.Logger;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class StorageUtil {
   /**
    * Stays null until getInitTask runs.
    */
   private static FutureTask initTask;

   public static File getFilesDirOrCreate(Context context) {
      File filesDir = context.getFilesDir();
      // When getFilesDir returns null, the path is rebuilt as the package data directory plus
      // files, then created.
      if (filesDir == null) {
         try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            filesDir = new File(packageInfo.applicationInfo.dataDir, "files");
            filesDir.mkdirs();
         } catch (PackageManager.NameNotFoundException e) {
            // The package is the app's own, so a failed lookup is treated as impossible and
            // rethrown as an AssertionError.
            throw new AssertionError(e);
         }
      }

      return filesDir;
   }

   public static File toDataDir(File dir) {
      File result;
      // A directory named files maps to its parent, so /x/files becomes /x; any other name, or
      // null, comes back unchanged.
      if (dir != null && dir.getName().equals("files")) {
         result = dir.getParentFile();
      } else {
         result = dir;
      }

      return result;
   }

   public static File getSharedPrefsDir(Context context) {
      // Shared prefs sit beside the files directory, in shared_prefs under its parent.
      File dataDir = getFilesDirOrCreate(context).getParentFile();
      File prefsDir = new File(dataDir, "shared_prefs");
      prefsDir.mkdirs();
      return prefsDir;
   }

   public static File getDir(Context context, boolean internalOnly, String name, boolean waitForInit) {
      if (waitForInit) {
         try {
            // Failures are only logged, and the method goes on to resolve the directory anyway.
            initTask.get();
         } catch (InterruptedException | ExecutionException e) {
            ((LogEntry)Logger.instance.atLogSite(617)).log();
         }
      }

      File baseDir = null;
      if (!internalOnly && isExternalStorageMounted()) {
         try {
            // Any exception leaves baseDir null, which toDataDir passes through, so the internal
            // fallback below is used.
            baseDir = context.getExternalFilesDir((String)null);
         } catch (Exception e) {
         }

         baseDir = toDataDir(baseDir);
      }

      File parent = baseDir;
      if (baseDir == null) {
         // Reached when internalOnly is set, external storage is not mounted, or the external
         // lookup gave nothing.
         parent = context.getDir("", 0);
      }

      return new File(parent, name);
   }

   public static Runnable getInitTask(Context context) {
      // Later calls return the same task, even when given a different context.
      if (initTask == null) {
         DataDirInitializer initializer = new DataDirInitializer(context);
         initTask = new FutureTask<>(initializer, null);
      }

      return initTask;
   }

   public static void deleteRecursively(File file) {
      if (file.exists()) {
         // Children go first, since File.delete fails on a non-empty directory; listFiles can
         // return null on an I/O error.
         if (file.isDirectory() && file.exists() && file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
               for(int i = 0; i < children.length; ++i) {
                  deleteRecursively(children[i]);
               }
            }
         }

         file.delete();
      }

   }

   public static boolean isExternalStorageMounted() {
      // Any state other than "mounted" counts as unavailable.
      return Environment.getExternalStorageState().equals("mounted");
   }
}
