/*
 * Builds a text label by joining the speedometer content-description string and a plural quantity
 * string with a space. It then formats the joined text with the context's formatArgument().
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;

import java.util.Locale;

public final class FormattedCountLabel implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // The joined string is the format pattern, so its placeholders take the single
        // formatArgument(). Locale.US keeps number formatting the same whatever the device locale.
        // quantityStringId() selects the plurals resource and quantity() selects its plural form;
        // both are unboxed, so a null value throws.
        return String.format(Locale.US, context.getResources().getString(IncidentStringIds.speedometerContentDescription) + " " + context.getResources().getQuantityString(transitionSettings.quantityStringId().intValue(), transitionSettings.quantity().intValue()), new Object[]{transitionSettings.formatArgument()});
    }
}
