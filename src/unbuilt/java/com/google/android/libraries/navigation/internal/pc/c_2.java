/*
 * Merges d_2 and q_2 into one interface and adds no methods.
 */
package com.google.android.libraries.navigation.internal.pc;

import com.google.android.libraries.navigation.internal.nz.q_2;

public interface c_2 extends d_2, q_2 {
}
