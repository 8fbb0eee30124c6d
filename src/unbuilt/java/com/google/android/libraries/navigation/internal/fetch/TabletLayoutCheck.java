/*
 * Formatter that reports whether the tablet header layout applies, which is for a tablet or for a
 * landscape screen at least 600 wide.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.screen.ScreenUtils;

public final class TabletLayoutCheck implements TextFormatter {

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;

        // && binds tighter than ||, so a 640-wide landscape phone gives true while the same phone
        // in portrait gives false; when isTablet is true, both screen checks are skipped.
        return TabletUtils.isTablet(context) || ScreenUtils.isWidthAtLeast(context, 600) && ScreenUtils.isLandscape(context);
    }
}
