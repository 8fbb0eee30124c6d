/*
 * Extends a_2 without adding fields or behavior. Its constructor takes two aep.a_2 values.
 */
package com.google.android.libraries.navigation.internal.hp;

public final class b_2 extends a_2 {
    public b_2(com.google.android.libraries.navigation.internal.aep.a_2 executor, com.google.android.libraries.navigation.internal.aep.a_2 asyncTaskLocalData) {
    }
}
