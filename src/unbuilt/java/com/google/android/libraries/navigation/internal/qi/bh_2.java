/*
 * Callback that takes an int code, a style table, a base value and three strings.
 */
package com.google.android.libraries.navigation.internal.qi;

public interface bh_2 {
    void k(
            int code,
            com.google.android.libraries.navigation.internal.px.aq_2 styleTable,
            com.google.android.libraries.navigation.internal.px.bp_2 base,
            String first,
            String second,
            String third
    );
}
