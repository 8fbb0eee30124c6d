/*
 * Implements c$a with no members beyond an empty constructor.
 */
package com.google.android.libraries.navigation.internal.us;

import com.google.android.libraries.navigation.internal.vd.c$a;

final class f_2 implements c$a {
    public f_2() {
    }
}
