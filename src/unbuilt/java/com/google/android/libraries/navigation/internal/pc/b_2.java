/*
 * Merges d_2 and o_2 into one interface and adds no methods.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.o_2;

public interface b_2 extends d_2, o_2 {
}
