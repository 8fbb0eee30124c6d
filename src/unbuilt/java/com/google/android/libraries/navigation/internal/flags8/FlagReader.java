/*
 * Reads named flag values and a version number through the context's ContentResolver. Each public
 * call first asks the h_2 checker whether f(context, h_2.b) equals 0. fetchFlags returns the map
 * built by j_2.a, an empty TreeMap if that call throws l_2, or lw_2.b when the check fails.
 * queryVersion returns c_2.a's result, or -1 when the check fails.
 */
package com.google.android.libraries.navigation.internal.flags8;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.libraries.navigation.internal.kz.h_2;
import com.google.android.libraries.navigation.internal.me.c_2;
import com.google.android.libraries.navigation.internal.me.e_2;
import com.google.android.libraries.navigation.internal.me.j_2;
import com.google.android.libraries.navigation.internal.me.l_2;
import com.google.android.libraries.navigation.internal.me.m_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

import java.util.Map;
import java.util.TreeMap;

public final class FlagReader {
    private final Context context;
    private final h_2 checker;
    private final ContentResolver contentResolver;
    public FlagReader(Context context, h_2 checker) {
        this.context = context;
        this.checker = checker;
        // The resolver is taken once, here, and reused for every later call.
        contentResolver = context.getContentResolver();
    }
    private final boolean isPermitted() {
        // Evaluated again on every call, so a change in the checker's answer applies to the next
        // fetch or query.
        return checker.f(context, h_2.b) == 0;
    }
    public final Map fetchFlags(String... flags) {
        Map map;
        if (isPermitted()) {
            ContentResolver resolver = this.contentResolver;
            e_2 source = c_2.a;
            try {
                j_2 reader = ((m_2) source).e;
                // The flags varargs array is passed on as given, so a call with no names passes an
                // empty array.
                map = j_2.a(resolver, flags, new com.google.android.libraries.navigation.internal.me.h_2());
            } catch (l_2 e) {
                // A failed lookup yields an empty map.
                map = new TreeMap<>();
            }
        } else {
            // A refused caller gets the lw_2.b map rather than a new TreeMap.
            map = lw_2.b;
        }
        return map;
    }
    public final int queryVersion() {
        if (isPermitted()) {
            return c_2.a(contentResolver);
        } else {
            // -1 marks a refused check, so callers must tell it apart from a version that c_2.a
            // returned.
            return -1;
        }
    }
}
