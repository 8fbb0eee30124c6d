/*
 * Merges ar_2 and bc_2 into one interface and adds no extra members.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.ar_2;
import com.google.android.libraries.navigation.internal.px.bc_2;

public interface g_2 extends ar_2, bc_2 {
}
