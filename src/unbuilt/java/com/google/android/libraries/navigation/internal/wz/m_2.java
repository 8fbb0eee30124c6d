/*
 * Holds process-wide static state and two helpers for experiment tokens. The static b reads a
 * supplier's set of i_2 pairs, each giving an l_2 event and a token, and merges two or more events
 * into one l_2 by joining their fields in list order. It then adds the tokens and the event to a
 * j_2 builder. The instance method c adds a token to a set kept per key in a caller-supplied
 * concurrent map, using compare-and-replace so that adds made at the same time by other threads
 * are not lost.
 */
package com.google.android.libraries.navigation.internal.wz;

import com.google.android.libraries.navigation.internal.lx.ak_2;
import com.google.android.libraries.navigation.internal.lx.l_2;
import com.google.android.libraries.navigation.internal.yi.fs_2;
import com.google.android.libraries.navigation.internal.yi.mm_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class m_2 extends h_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final ConcurrentMap b = new ConcurrentHashMap();
    public static final ConcurrentMap c = new ConcurrentHashMap();
    public static final ConcurrentMap d = new ConcurrentHashMap();
    public static final ConcurrentMap e = new ConcurrentHashMap();
    /**
     * f holds one wz.l_2 instance, which is a different type from the lx.l_2 event imported above.
     */
    public static final com.google.android.libraries.navigation.internal.kv.i_2 f =
            new com.google.android.libraries.navigation.internal.wz.l_2();

    /** Merges the supplied experiment tokens into the log builder as a single event. */
    public static void b(com.google.android.libraries.navigation.internal.kv.j_2 builder,
            com.google.android.libraries.navigation.internal.yg.bs_2 supplier) {
        // Events and tokens are gathered in the supplier's iteration order; the list keeps every
        // event, while the set drops repeated tokens.
        ArrayList arrayList = new ArrayList();
        Set hashSet = new HashSet();
        // When builder.h is empty the supplier is never called, both collections stay empty and
        // the builder is left unchanged.
        if (!builder.h.isEmpty()) {
            Iterator it = ((Set) supplier.a()).iterator();
            while (it.hasNext()) {
                i_2 tokens = (i_2) it.next();
                arrayList.add(tokens.a);
                hashSet.add(tokens.b);
            }
        }
        if (!arrayList.isEmpty()) {
            l_2 logEvent;
            // A single event is added as it is; only two or more events are merged into a new l_2.
            if (arrayList.size() != 1) {
                // The merged event keeps the tag only when all events share it.
                String str2 = "";
                if (!arrayList.isEmpty()) {
                    // Example: tags "x" and "x" give the merged tag "x", while "x" and "y" leave
                    // the string set above.
                    String str = ((l_2) arrayList.get(0)).b;
                    boolean z = true;
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        if (!ak_2.a(str, ((l_2) it3.next()).b)) {
                            z = false;
                            break;
                        }
                    }
                    if (z) {
                        str2 = str;
                    }
                }
                // Each of the four lx extractor objects selects a different byte[][] field for
                // l_2.a to combine across the events.
                byte[][] bArr = l_2.a(arrayList, new com.google.android.libraries.navigation.internal.lx.g_2());
                byte[][] bArr4 = l_2.a(arrayList, new com.google.android.libraries.navigation.internal.lx.h_2());
                byte[][] bArr5 = l_2.a(arrayList, new com.google.android.libraries.navigation.internal.lx.i_2());
                byte[][] bArr6 = l_2.a(arrayList, new com.google.android.libraries.navigation.internal.lx.j_2());
                // i starts at 1 as a flag meaning no event has h, and i2 sums the lengths, so the
                // merged field stays null rather than empty when every h is null. Example: h
                // lengths 2 and 3 give a 5-element array in list order.
                int i = 1;
                int i2 = 0;
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    l_2 logEvent2 = (l_2) it2.next();
                    if (logEvent2 != null && logEvent2.h != null) {
                        i2 += logEvent2.h.length;
                        i = 0;
                    }
                }
                int[] iArr;
                if (i != 0) {
                    iArr = null;
                } else {
                    iArr = new int[i2];
                    i2 = 0;
                    // The second pass skips null events and null arrays exactly as the counting
                    // pass did, so the size counted above matches the number of slots filled.
                    for (Object item : arrayList) {
                        l_2 logEvent3 = (l_2) item;
                        if (logEvent3 != null && logEvent3.h != null) {
                            for (int i3 = 0; i3 < logEvent3.h.length; i3++) {
                                iArr[i2] = logEvent3.h[i3];
                                i2++;
                            }
                        }
                    }
                }
                // Here the roles swap: i2 is the flag and i is the count. Each non-null c adds one
                // slot and each i array adds its length, so one c plus two i entries gives 3
                // slots, with each event's c placed before its i entries.
                i2 = 1;
                i = 0;
                it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    l_2 logEvent4 = (l_2) it2.next();
                    if (logEvent4 != null && logEvent4.c != null) {
                        i++;
                        i2 = 0;
                    }
                    if (logEvent4 != null && logEvent4.i != null) {
                        i += logEvent4.i.length;
                        i2 = 0;
                    }
                }
                byte[][] bArr2;
                if (i2 != 0) {
                    bArr2 = null;
                } else {
                    bArr2 = new byte[i][];
                    i2 = 0;
                    for (Object item : arrayList) {
                        l_2 logEvent5 = (l_2) item;
                        if (logEvent5 != null && logEvent5.c != null) {
                            bArr2[i2] = logEvent5.c;
                            i2++;
                        }
                        if (logEvent5 != null && logEvent5.i != null) {
                            // i is reused as the inner index, since its count is no longer needed
                            // once the array has been allocated.
                            for (i = 0; i < logEvent5.i.length; i++) {
                                bArr2[i2] = logEvent5.i[i];
                                i2++;
                            }
                        }
                    }
                }
                // j is merged the same way as h: it stays null when no event has it, and is
                // otherwise concatenated in list order.
                i2 = 1;
                i = 0;
                it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    l_2 logEvent6 = (l_2) it2.next();
                    if (logEvent6 != null && logEvent6.j != null) {
                        i += logEvent6.j.length;
                        i2 = 0;
                    }
                }
                int[] iArr2;
                if (i2 != 0) {
                    iArr2 = null;
                } else {
                    iArr2 = new int[i];
                    i2 = 0;
                    for (Object item : arrayList) {
                        l_2 logEvent7 = (l_2) item;
                        if (logEvent7 != null && logEvent7.j != null) {
                            for (int i4 = 0; i4 < logEvent7.j.length; i4++) {
                                iArr2[i2] = logEvent7.j[i4];
                                i2++;
                            }
                        }
                    }
                }
                i2 = 1;
                i = 0;
                it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    l_2 logEvent8 = (l_2) it2.next();
                    if (logEvent8 != null && logEvent8.k != null) {
                        i += logEvent8.k.length;
                        i2 = 0;
                    }
                }
                byte[][] bArr3;
                if (i2 != 0) {
                    bArr3 = null;
                } else {
                    bArr3 = new byte[i][];
                    i2 = 0;
                    for (Object item : arrayList) {
                        l_2 logEvent9 = (l_2) item;
                        // Null entries inside k are not copied, so i2 only advances for non-null
                        // arrays.
                        if (logEvent9 != null && logEvent9.k != null) {
                            for (int i5 = 0; i5 < logEvent9.k.length; i5++) {
                                if (logEvent9.k[i5] != null) {
                                    bArr3[i2] = logEvent9.k[i5];
                                    i2++;
                                }
                            }
                        }
                    }
                }
                // In the merged event the second constructor argument is always null.
                logEvent = new l_2(str2, null, bArr, bArr4, bArr5, bArr6, iArr, bArr2, iArr2, bArr3);
            } else {
                logEvent = (l_2) arrayList.get(0);
            }
            // The check runs before builder.g or builder.e is touched, so a deidentified logger
            // throws and gets neither the tokens nor the event.
            if (builder.a.c()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            }
            // The token set and the event list are created only when first needed.
            if (builder.g == null) {
                builder.g = new HashSet();
            }
            builder.g.addAll(hashSet);
            if (builder.a.c()) {
                throw new IllegalArgumentException("addExperimentTokens forbidden on deidentified logger");
            } else if (logEvent != null) {
                if (builder.e == null) {
                    builder.e = new ArrayList();
                }
                builder.e.add(logEvent);
            }
        }
    }

    /** Adds the token to the set stored under the key, replacing the set with a grown copy. */
    public final void c(i_2 token, Object key, ConcurrentMap map) {
        // putIfAbsent returns null when the one-token set was stored, so the loop is skipped;
        // otherwise it returns the current set, which is then grown.
        Set set = (Set) map.putIfAbsent(key, new mm_2(token));
        while (set != null) {
            // A new set is built from the old set plus the token, so the set stored in the map is
            // not changed in place here.
            fs_2 builder = new fs_2();
            builder.k(set);
            builder.g(token);
            // The replace succeeds only if the set read above is still current; otherwise the
            // add is retried against the latest set.
            if (map.replace(key, set, builder.i())) {
                break;
            }
            // If another thread removed the key in the meantime, this stores a fresh one-token set
            // and returns null, which ends the loop.
            set = (Set) map.putIfAbsent(key, new mm_2(token));
        }
    }
}
