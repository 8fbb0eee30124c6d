/*
 * Builds the row of items for a list of label texts flanked by styles; bd_2 implements it, and the
 * three flags are handled there.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.content.res.Configuration;

import com.google.android.libraries.navigation.internal.yi.er_2;

public interface bc_2 {
    er_2 a(Configuration configuration, com.google.android.libraries.navigation.internal.nz.am_2 resource, er_2 labels,
            er_2 styles, boolean skipLeading, boolean suppressSpacer, boolean addSpacer);
}
