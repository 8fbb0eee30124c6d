/*
 * Hashes strings, optionally with a long appended, and returns 0 whenever ar_2.c accepts the
 * string.
 */
package com.google.android.libraries.navigation.internal.vf;

import com.google.android.libraries.navigation.internal.yg.ar_2;
import com.google.android.libraries.navigation.internal.yg.t_2;
import com.google.android.libraries.navigation.internal.yu.o_2;

public final class StringHashes {
    public static int hashLongAndString(long j, String str) {
        if (ar_2.c(str)) {
            return 0;
        }
        // String.valueOf(j) and plain concatenation give the same text, so both methods return the
        // same value; str "ab" with j 7 hashes "ab7".
        return hashString(str + String.valueOf(j));
    }

    public static int hashLongAndStringAlt(long j, String str) {
        if (ar_2.c(str)) {
            return 0;
        }
        return hashString(str + j);
    }

    public static int hashString(String str) {
        if (ar_2.c(str)) {
            return 0;
        }
        return o_2.a.a(str, t_2.b).hashCode();
    }
}
