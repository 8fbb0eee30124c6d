/*
 * A Provider2 that also hands out display data through getDisplayData.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public interface Anchored extends Provider2 {
     ao_2 getDisplayData();
}
