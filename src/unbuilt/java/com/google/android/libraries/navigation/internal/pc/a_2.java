/*
 * Merges d_2, n_2 and e_2 into one interface and adds no members.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.n_2;

public interface a_2 extends d_2, n_2, e_2 {
}
