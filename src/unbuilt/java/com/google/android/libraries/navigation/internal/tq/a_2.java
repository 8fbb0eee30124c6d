/*
 * Adds no members of its own and only extends cs_2, giving that type a second name in this
 * package.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding.cs_2;

public interface a_2 extends cs_2 {
}
