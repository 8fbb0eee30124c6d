/*
 * Extends am_2 with o, a boolean check taking another am_2 handle and a flag.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.am_2;

public interface f_2 extends am_2 {
    boolean o(am_2 handle, boolean flag);
}
