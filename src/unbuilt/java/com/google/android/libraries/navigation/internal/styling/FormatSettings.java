/*
 * Pairs a number formatter with the default locale, both fixed at creation, so later changes to
 * the default locale do not reach an existing instance.
 */
package com.google.android.libraries.navigation.internal.styling;

import java.text.NumberFormat;
import java.util.Locale;

final class FormatSettings {
    public Locale locale;
    public NumberFormat numberFormat;

    public FormatSettings() {
        NumberFormat numberFormat = NumberFormat.getInstance();
        this.numberFormat = numberFormat;
        this.locale = Locale.getDefault();
    }
}
