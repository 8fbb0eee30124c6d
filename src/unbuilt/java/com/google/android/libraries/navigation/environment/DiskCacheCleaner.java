package com.google.android.libraries.navigation.environment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cleanup.CacheCleaner;
import com.google.android.libraries.navigation.internal.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the disk cache directories in the external files directories and the cache directory.
 */
public final class DiskCacheCleaner implements
    CacheCleaner {

  public DiskCacheCleaner() {
  }

  /**
   * Deletes the disk cache directories, retrying once if deletion fails.
   */
  @Override
  public void clearCache(Context context) {
    // A RuntimeException thrown anywhere in the loop body triggers the retry; after two failures
    // the method returns without throwing.
    final int attempts = 2; // one initial attempt plus one retry
    for (int it = 0; it < attempts; it++) {
      try {
        // Rebuilt on every attempt so a retry does not delete the same directories twice.
        List<File> tempDirs = new ArrayList<>(3);
        try {
          for (File externalFileDir : context.getExternalFilesDirs(null)) {
            // Entries can be null when that storage is unavailable, so they are skipped.
            if (externalFileDir == null) {
              // Null when the storage is not available.
              continue;
            }
            tempDirs.add(
                new File(
                    new File(
                        StorageUtil.toDataDir(externalFileDir),
                        "cache"),
                    "diskcache"));
          }
        } catch (RuntimeException e) {
          // The external caches are skipped if their directories can't be listed.
        }
        // Added even when listing external dirs failed, so the internal cache is always attempted.
        tempDirs.add(new File(context.getCacheDir(), "diskcache"));
        for (File dir : tempDirs.toArray(new File[] {})) {
          StorageUtil.deleteRecursively(dir);
        }
      } catch (RuntimeException e) {
        continue;
      }
      // Reached only when the attempt completed without exception.
      break;
    }
  }
}
