/*
 * A Runnable that compresses a style table's bytes and stores them in a disk cache under a key
 * built from the request's table id. The stored entry also records a format version string, an
 * expiry time and the uncompressed size. The work runs inside a trace section that is ended on
 * both the normal and the failing path. A skipped or failed insert calls styleTables.a(), and an
 * IOException outside the insert call bumps a failure counter. Unless the retain flag is set, the
 * id is then removed from styleTables.l and f is called with nulls.
 */
package com.google.android.libraries.navigation.internal.qi;

import java.io.IOException;

import tracing.TraceSections;

public final class ao_2 implements Runnable {
   public final bi_2 a;
   public final com.google.android.libraries.navigation.internal.qj.c_2 b;
   public final bz_2 c;
   public final byte[] d;
   public final com.google.android.libraries.navigation.internal.acm.c_2 e;
   public final boolean f;
   public final bl_2 g;

   public ao_2(bi_2 styleTables, com.google.android.libraries.navigation.internal.qj.c_2 diskCache, bz_2 request, byte[] data,
         com.google.android.libraries.navigation.internal.acm.c_2 format, boolean retainEntry, bl_2 callback) {
      this.a = styleTables;
      this.b = diskCache;
      this.c = request;
      this.d = data;
      this.e = format;
      this.f = retainEntry;
      this.g = callback;
   }

   @Override
   public final void run() {
      bi_2 styleTables = this.a;
      com.google.android.libraries.navigation.internal.qj.c_2 diskCache = this.b;
      bz_2 request = this.c;
      byte[] data = this.d;
      com.google.android.libraries.navigation.internal.acm.c_2 format = this.e;
      try {
         // The table id request.d is used both as the cache key and as the entry removed from
         // styleTables.l at the end.
         String tableId = request.d;
         com.google.android.libraries.navigation.internal.np.d_2 trace = com.google.android.libraries.navigation.internal.np.e_2.b("SqliteDiskStyleTableCache.insertStyleEntryTable");
         // This stays false when the format is unsupported or the insert throws, and that leads to
         // styleTables.a() below.
         boolean inserted = false;
         try {
            // The format is stored with the entry as a version string.
            int ordinal = format.ordinal();
            String formatVersion;
            // Ordinals 0, 1 and 2 map to "1", "2" and "3"; for example, a format with ordinal 1 is
            // stored as "2".
            if (ordinal == 0) {
               formatVersion = "1";
            } else if (ordinal == 1) {
               formatVersion = "2";
            } else if (ordinal == 2) {
               formatVersion = "3";
            } else {
               // Any other format is logged and nothing is stored, so inserted stays false.
               formatVersion = null;
               ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2.a.d(com.google.android.libraries.navigation.internal.ng.a_2.a)
                     .F(1194)).s("Unsupported style table format %s", format);
            }

            if (formatVersion != null) {
               int length = data.length;
               // The compressed bytes are stored, while the size field below records the original
               // length.
               byte[] compressed = com.google.android.libraries.navigation.internal.rb.k_2.a(data, length);
               com.google.android.libraries.navigation.internal.ado.bd_2 entryBuilder = (com.google.android.libraries.navigation.internal.dt.j_2) com.google.android.libraries.navigation.internal.dt.k_2.a.q();
               com.google.android.libraries.navigation.internal.ado.bd_2 keyBuilder = (com.google.android.libraries.navigation.internal.dt.h_2) com.google.android.libraries.navigation.internal.dt.i_2.a.q();
               int keyType = com.google.android.libraries.navigation.internal.dt.m_2.b;
               // Before each field write, x is called if the builder's message returns false from
               // G; every setter below repeats this check.
               if (!keyBuilder.b.G()) {
                  keyBuilder.x();
               }
               com.google.android.libraries.navigation.internal.ado.bk_2 keyMessage = keyBuilder.b;
               com.google.android.libraries.navigation.internal.dt.i_2 key = (com.google.android.libraries.navigation.internal.dt.i_2) keyMessage;
               // A key type of zero reaches throw null, which raises a NullPointerException.
               if (keyType == 0) {
                  throw null;
               }
               key.c = keyType;
               // The presence bits of the key become 1 for the type and, after the id is set, 2,
               // giving 3.
               key.b |= 1;
               if (!keyMessage.G()) {
                  keyBuilder.x();
               }
               com.google.android.libraries.navigation.internal.dt.i_2 keyWithId = (com.google.android.libraries.navigation.internal.dt.i_2) keyBuilder.b;
               // getClass() throws a NullPointerException for a null table id before any id field
               // is set.
               tableId.getClass();
               keyWithId.b |= 2;
               keyWithId.d = tableId;
               if (!entryBuilder.b.G()) {
                  entryBuilder.x();
               }
               com.google.android.libraries.navigation.internal.dt.k_2 entryWithKey = (com.google.android.libraries.navigation.internal.dt.k_2) entryBuilder.b;
               com.google.android.libraries.navigation.internal.dt.i_2 builtKey = (com.google.android.libraries.navigation.internal.dt.i_2) keyBuilder.v();
               builtKey.getClass();
               entryWithKey.c = builtKey;
               entryWithKey.b |= 1;
               // The expiry equals the current epoch milliseconds from the cache's d clock plus
               // the fixed offset o_2.b.
               long expiry = ((com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2) diskCache).d
                     .g().toEpochMilli()
                     + com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2.b;
               if (!entryBuilder.b.G()) {
                  entryBuilder.x();
               }
               com.google.android.libraries.navigation.internal.ado.bk_2 expiryMessage = entryBuilder.b;
               com.google.android.libraries.navigation.internal.dt.k_2 entryWithExpiry = (com.google.android.libraries.navigation.internal.dt.k_2) expiryMessage;
               // With the key bit 1, expiry bit 8, format bit 2 and size bit 0x10 set, the entry's
               // b ends up as 27.
               entryWithExpiry.b |= 8;
               entryWithExpiry.e = expiry;
               if (!expiryMessage.G()) {
                  entryBuilder.x();
               }
               com.google.android.libraries.navigation.internal.ado.bk_2 formatMessage = entryBuilder.b;
               com.google.android.libraries.navigation.internal.dt.k_2 entryWithFormat = (com.google.android.libraries.navigation.internal.dt.k_2) formatMessage;
               entryWithFormat.b = 2 | entryWithFormat.b;
               entryWithFormat.d = formatVersion;
               // For example, 1000 input bytes give a size of 1000, whatever the compressed length
               // is.
               long size = length;
               if (!formatMessage.G()) {
                  entryBuilder.x();
               }
               com.google.android.libraries.navigation.internal.dt.k_2 entryWithSize = (com.google.android.libraries.navigation.internal.dt.k_2) entryBuilder.b;
               entryWithSize.b |= 0x10;
               entryWithSize.f = size;
               com.google.android.libraries.navigation.internal.dt.k_2 entry = (com.google.android.libraries.navigation.internal.dt.k_2) entryBuilder.v();
               // An IOException from this insert is logged here and does not reach the outer
               // IOException handler.
               try {
                  ((com.google.android.libraries.geo.mapcore.internal.store.diskcache.o_2) diskCache).c
                        .i(entry, compressed);
                  inserted = true;
               } catch (IOException insertFailure) {
                  ((com.google.android.libraries.navigation.internal.yk.h_2) com.google.android.libraries.navigation.internal.yk.j_2.b.F(1195))
                        .p("Failed to insert resource:");
               }
            }
         } catch (Throwable failure) {
            // Ends the trace section before the failure propagates.
            if (trace != null) {
               try {
                  TraceSections.endSection();
               } catch (Throwable suppressed) {
                  failure.addSuppressed(suppressed);
               }
            }
            // After the section ends, the failure is rethrown. An IOException goes to the counter
            // below; other failures leave run and skip the cleanup at the end.
            throw failure;
         }

         // On the normal path, the section is ended here and not in the handler above.
         if (trace != null) {
            TraceSections.endSection();
         }

         // This runs only when the inner block finished without throwing; an IOException from
         // compression or building skips it.
         if (!inserted) {
            styleTables.a();
         }
      } catch (IOException storeFailure) {
         com.google.android.libraries.navigation.internal.kg.j_2 counter = (com.google.android.libraries.navigation.internal.kg.j_2) ((com.google.android.libraries.navigation.internal.kh.b_2) styleTables.b.a())
               .a(com.google.android.libraries.navigation.internal.ki.q_2.n);
         int failureType = com.google.android.libraries.navigation.internal.ki.n_2.a;
         // Example: if n_2.a is 3, counter slot 2 is incremented. A zero value instead hits throw
         // null.
         int failureIndex = failureType - 1;
         if (failureType == 0) {
            throw null;
         }
         counter.b(failureIndex);
      }

      // This runs after a success, a skip or a handled IOException. The lock on styleTables.l
      // guards the removal, and f then runs outside that lock.
      if (!this.f) {
         synchronized (styleTables.l) {
            styleTables.l.remove(request.d);
         }
         styleTables.f(request, this.g, null, null);
      }
   }
}
